/*
 * Singleton destination with route "elite". Any two EliteScreen instances are equal whatever their
 * route or label, which matches the fixed hashCode. toString returns "Elite", not the label.
 */
package app.nav;

public final class EliteScreen extends Screen {
   public static final EliteScreen ELITE = new EliteScreen("elite", "Elite");

   public EliteScreen(String route, String label) {
      super(route, label);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      return other instanceof EliteScreen;
   }

   @Override
   public int hashCode() {
      return -518126646;
   }

   @Override
   public String toString() {
      return "Elite";
   }
}
