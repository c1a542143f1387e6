/*
 * Singleton destination with route "feed" and label "Klan". Any two FeedScreen instances are
 * equal, which matches the constant hashCode. toString returns "Feed", which differs from the
 * label.
 */
package app.nav;

public final class FeedScreen extends Screen {
   public static final FeedScreen FEED = new FeedScreen("feed", "Klan");

   public FeedScreen(String route, String label) {
      super(route, label);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      return other instanceof FeedScreen;
   }

   @Override
   public int hashCode() {
      return 1091687815;
   }

   @Override
   public String toString() {
      return "Feed";
   }
}
