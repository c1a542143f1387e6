/*
 * Base for navigation destinations, holding a fixed route string and display label.
 */
package app.nav;

public abstract class Screen {
   public final String route;
   public final String label;

   public Screen(String route, String label) {
      this.route = route;
      this.label = label;
   }
}
