/*
 * Builds the ordered list of bottom bar tabs once, when the class initializes: Home, Feed, Elite,
 * Progress, then Profile, each with its icon pair. Callers read the list through the static field.
 * Its order is the tab order, because each item is placed by array index.
 */
package app.nav;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.Arrays;
import java.util.List;

public abstract class BottomNavItems {
   /**
    * Fixed-size list backed by the array that Arrays.asList wraps. Calling set replaces an entry,
    * but add or remove throws UnsupportedOperationException.
    */
   public static final List<BottomNavItem> items;

   static {
      // Each tab has a filled icon for the selected state and an outlined one otherwise.
      BottomNavItem[] navItems = new BottomNavItem[5];
      // The two local icon variables are reused for each tab, so each BottomNavItem must be built
      // before the variables are reassigned for the next one.
      ImageVector selectedIcon = androidx.compose.material.icons.filled.HomeKt.getHome(Icons.Filled.INSTANCE);
      ImageVector unselectedIcon = androidx.compose.material.icons.outlined.HomeKt.getHome(Icons.Outlined.INSTANCE);
      navItems[0] = new BottomNavItem(HomeScreen.HOME, selectedIcon, unselectedIcon);
      selectedIcon = androidx.compose.material.icons.filled.ShieldKt.getShield(Icons.Filled.INSTANCE);
      unselectedIcon = androidx.compose.material.icons.outlined.ShieldKt.getShield(Icons.Outlined.INSTANCE);
      navItems[1] = new BottomNavItem(FeedScreen.FEED, selectedIcon, unselectedIcon);
      selectedIcon = androidx.compose.material.icons.filled.EmojiEventsKt.getEmojiEvents(Icons.Filled.INSTANCE);
      unselectedIcon = androidx.compose.material.icons.outlined.EmojiEventsKt.getEmojiEvents(Icons.Outlined.INSTANCE);
      navItems[2] = new BottomNavItem(EliteScreen.ELITE, selectedIcon, unselectedIcon);
      selectedIcon = androidx.compose.material.icons.filled.RestaurantKt.getRestaurant(Icons.Filled.INSTANCE);
      unselectedIcon = androidx.compose.material.icons.outlined.RestaurantKt.getRestaurant(Icons.Outlined.INSTANCE);
      // The icons for a tab are chosen here and not in its Screen, so changing a tab's icons only
      // touches its pair of lines in this block.
      navItems[3] = new BottomNavItem(ProgressScreen.PROGRESS, selectedIcon, unselectedIcon);
      selectedIcon = androidx.compose.material.icons.filled.PersonKt.getPerson(Icons.Filled.INSTANCE);
      unselectedIcon = androidx.compose.material.icons.outlined.PersonKt.getPerson(Icons.Outlined.INSTANCE);
      navItems[4] = new BottomNavItem(ProfileScreen.PROFILE, selectedIcon, unselectedIcon);
      // Arrays.asList turns the array into the public list, so all five slots must be filled before
      // this call.
      items = Arrays.asList(navItems);
   }
}
