/*
 * Singleton destination with route "home". Any two HomeScreen instances are equal whatever their
 * fields, which matches the constant hashCode. toString returns the fixed text "Home".
 */
package app.nav;

public final class HomeScreen extends Screen {
   public static final HomeScreen HOME = new HomeScreen("home", "Home");

   public HomeScreen(String route, String label) {
      super(route, label);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      return other instanceof HomeScreen;
   }

   @Override
   public int hashCode() {
      return 1091757256;
   }

   @Override
   public String toString() {
      return "Home";
   }
}
