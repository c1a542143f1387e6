/*
 * Immutable value that pairs a navigation Screen with two icons for a bottom bar tab: one shown
 * when the tab is selected and one shown otherwise. Equality, hashing and the text form all come
 * from these three fields, so items built from equal screens and icons compare and hash alike.
 */
package app.nav;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.Objects;

public final class BottomNavItem {
   public final Screen screen;
   public final ImageVector selectedIcon;
   public final ImageVector unselectedIcon;

   public BottomNavItem(Screen screen, ImageVector selectedIcon, ImageVector unselectedIcon) {
      super();
      this.screen = screen;
      this.selectedIcon = selectedIcon;
      this.unselectedIcon = unselectedIcon;
   }

   /**
    * Fields are compared in the order screen, selected icon, unselected icon, and the method
    * returns false at the first mismatch. Objects.equals lets a null field match a null field.
    */
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BottomNavItem)) {
         return false;
      } else {
         BottomNavItem item = (BottomNavItem) other;
         if (!Objects.equals(this.screen, item.screen)) {
            return false;
         } else if (!Objects.equals(this.selectedIcon, item.selectedIcon)) {
            return false;
         } else {
            return Objects.equals(this.unselectedIcon, item.unselectedIcon);
         }
      }
   }

   @Override
   public int hashCode() {
      // Uses the usual multiply-by-31 combination, but it calls hashCode on each field directly,
      // so every field must be non-null when this runs.
      return (this.screen.hashCode() * 31 + this.selectedIcon.hashCode()) * 31 + this.unselectedIcon.hashCode();
   }

   @Override
   public String toString() {
      return "BottomNavItem(screen=" + this.screen + ", selectedIcon=" + this.selectedIcon + ", unselectedIcon=" + this.unselectedIcon + ")";
   }
}
