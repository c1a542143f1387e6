/*
 * Singleton destination with route "profile". Any two ProfileScreen instances are equal whatever
 * their route or label, which matches the constant hashCode. toString returns the fixed text
 * "Profile".
 */
package app.nav;

public final class ProfileScreen extends Screen {
   public static final ProfileScreen PROFILE = new ProfileScreen("profile", "Profile");

   public ProfileScreen(String route, String label) {
      super(route, label);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      return other instanceof ProfileScreen;
   }

   @Override
   public int hashCode() {
      return 1646011680;
   }

   @Override
   public String toString() {
      return "Profile";
   }
}
