/*
 * Singleton destination with route "progress" and label "DietAI". Any two ProgressScreen instances
 * are equal, which matches the constant hashCode. toString returns "Progress", which differs from
 * the label.
 */
package app.nav;

public final class ProgressScreen extends Screen {
   public static final ProgressScreen PROGRESS = new ProgressScreen("progress", "DietAI");

   public ProgressScreen(String route, String label) {
      super(route, label);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      return other instanceof ProgressScreen;
   }

   @Override
   public int hashCode() {
      return -512060010;
   }

   @Override
   public String toString() {
      return "Progress";
   }
}
