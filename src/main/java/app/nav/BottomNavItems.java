package app.nav;

import a1.a0_2;
import a1.f_2;
import a1.j_2;
import a1.l0_2;
import a1.m_2;
import a1.n_2;
import a1.s_2;
import a1.u_2;
import a1.v_2;
import a1.z_2;

import app.ui.screens.w1_2;

import app.compose.utils.d0_2;
import app.compose.utils.j0_2;
import app.compose.utils.k_2;
import app.compose.utils.l_2;
import app.compose.utils.m0_2;

import java.util.ArrayList;
import java.util.List;

import w0.n0_2;
import w0.r_2;

/**
 * The five entries are built once in the static initializer. The array slot sets list order: home,
 * feed, elite, progress, profile.
 */
public abstract class BottomNavItems {
   public static final List<BottomNavItem> items;

   static {
      // Each icon is built on first use and stored in a shared static cache field.
      BottomNavItem[] navItems = new BottomNavItem[5];
      HomeScreen homeScreen = HomeScreen.HOME;
      f_2 selectedIcon = k_2.b;
      // The cache field is written only after builder.b() returns. If building throws, the field
      // stays null and a later reader builds the icon again.
      if (selectedIcon == null) {
         // Every builder in this class gets the same arguments apart from the name string, so
         // icons differ only in name and path.
         a1.e_2 builder = new a1.e_2("Filled.Home", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
         int fillType = l0_2.a;
         long color = r_2.b;
         n0_2 brush = new n0_2(color);
         w1_2 path = new w1_2(0);
         path.i(10.0F, 20.0F);
         path.n(-6.0F);
         path.f(4.0F);
         path.n(6.0F);
         path.f(5.0F);
         path.n(-8.0F);
         path.f(3.0F);
         path.g(12.0F, 3.0F);
         path.g(2.0F, 12.0F);
         path.f(3.0F);
         path.n(8.0F);
         path.b();
         // path.a reaches the builder only after all the path calls above have run.
         a1.e_2.a(builder, path.a, brush);
         selectedIcon = builder.b();
         k_2.b = selectedIcon;
      }

      f_2 unselectedIcon = k_2.c;
      if (unselectedIcon == null) {
         a1.e_2 builder = new a1.e_2("Outlined.Home", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
         int fillType = l0_2.a;
         long color = r_2.b;
         n0_2 brush = new n0_2(color);
         w1_2 path = new w1_2(0);
         path.i(12.0F, 5.69F);
         path.h(5.0F, 4.5F);
         path.m(18.0F);
         path.f(-2.0F);
         path.n(-6.0F);
         path.e(9.0F);
         path.n(6.0F);
         path.e(7.0F);
         path.n(-7.81F);
         path.h(5.0F, -4.5F);
         path.i(12.0F, 3.0F);
         path.g(2.0F, 12.0F);
         path.f(3.0F);
         path.n(8.0F);
         path.f(6.0F);
         path.n(-6.0F);
         path.f(2.0F);
         path.n(6.0F);
         path.f(6.0F);
         path.n(-8.0F);
         path.f(3.0F);
         path.g(12.0F, 3.0F);
         path.b();
         a1.e_2.a(builder, path.a, brush);
         unselectedIcon = builder.b();
         k_2.c = unselectedIcon;
      }

      // BottomNavItem.hashCode dereferences both icons, so each slot needs two non-null icons.
      navItems[0] = new BottomNavItem(homeScreen, selectedIcon, unselectedIcon);
      FeedScreen feedScreen = FeedScreen.FEED;
      // Filled.Shield uses a plain list of node objects instead of a w1_2 path. The list goes
      // unchanged to a1.e_2.a.
      selectedIcon = i3.e_2.b;
      if (selectedIcon == null) {
         a1.e_2 builder = new a1.e_2("Filled.Shield", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
         int fillType = l0_2.a;
         long color = r_2.b;
         n0_2 brush = new n0_2(color);
         ArrayList nodes = new ArrayList();
         nodes.add(new n_2(12.0F, 1.0F));
         nodes.add(new m_2(3.0F, 5.0F));
         nodes.add(new z_2(6.0F));
         nodes.add(new s_2(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F));
         nodes.add(new s_2(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F));
         nodes.add(new a0_2(5.0F));
         nodes.add(new u_2(-9.0F, -4.0F));
         nodes.add(j_2.c);
         a1.e_2.a(builder, nodes, brush);
         selectedIcon = builder.b();
         i3.e_2.b = selectedIcon;
      }

      // The filled and outlined Shield icons are cached in different classes, i3.e_2.b and
      // i3.u_2.c. Each one is checked and built on its own.
      unselectedIcon = i3.u_2.c;
      if (unselectedIcon == null) {
         a1.e_2 builder = new a1.e_2("Outlined.Shield", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
         int fillType = l0_2.a;
         long color = r_2.b;
         n0_2 brush = new n0_2(color);
         w1_2 path = new w1_2(0);
         path.i(12.0F, 2.0F);
         path.g(4.0F, 5.0F);
         path.n(6.09F);
         path.d(0.0F, 5.05F, 3.41F, 9.76F, 8.0F, 10.91F);
         path.d(4.59F, -1.15F, 8.0F, -5.86F, 8.0F, -10.91F);
         path.m(5.0F);
         path.g(12.0F, 2.0F);
         path.b();
         path.i(18.0F, 11.09F);
         path.d(0.0F, 4.0F, -2.55F, 7.7F, -6.0F, 8.83F);
         path.d(-3.45F, -1.13F, -6.0F, -4.82F, -6.0F, -8.83F);
         path.n(-4.7F);
         path.h(6.0F, -2.25F);
         path.h(6.0F, 2.25F);
         path.m(11.09F);
         path.b();
         a1.e_2.a(builder, path.a, brush);
         unselectedIcon = builder.b();
         i3.u_2.c = unselectedIcon;
      }

      navItems[1] = new BottomNavItem(feedScreen, selectedIcon, unselectedIcon);
      EliteScreen eliteScreen = EliteScreen.ELITE;
      // i3.e_2 holds two icons: b for Shield and a_3 for EmojiEvents. Writing to the wrong field
      // would put one tab's icon on another.
      selectedIcon = i3.e_2.a_3;
      if (selectedIcon == null) {
         a1.e_2 builder = new a1.e_2("Filled.EmojiEvents", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
         int fillType = l0_2.a;
         long color = r_2.b;
         n0_2 brush = new n0_2(color);
         w1_2 path = new w1_2(0);
         path.i(19.0F, 5.0F);
         path.f(-2.0F);
         path.m(3.0F);
         path.e(7.0F);
         path.n(2.0F);
         path.e(5.0F);
         path.c(3.9F, 5.0F, 3.0F, 5.9F, 3.0F, 7.0F);
         path.n(1.0F);
         path.d(0.0F, 2.55F, 1.92F, 4.63F, 4.39F, 4.94F);
         path.d(0.63F, 1.5F, 1.98F, 2.63F, 3.61F, 2.96F);
         path.m(19.0F);
         path.e(7.0F);
         path.n(2.0F);
         path.f(10.0F);
         path.n(-2.0F);
         path.f(-4.0F);
         path.n(-3.1F);
         path.d(1.63F, -0.33F, 2.98F, -1.46F, 3.61F, -2.96F);
         path.c(19.08F, 12.63F, 21.0F, 10.55F, 21.0F, 8.0F);
         path.m(7.0F);
         path.c(21.0F, 5.9F, 20.1F, 5.0F, 19.0F, 5.0F);
         path.b();
         path.i(5.0F, 8.0F);
         path.m(7.0F);
         path.f(2.0F);
         path.n(3.82F);
         path.c(5.84F, 10.4F, 5.0F, 9.3F, 5.0F, 8.0F);
         path.b();
         path.i(19.0F, 8.0F);
         path.d(0.0F, 1.3F, -0.84F, 2.4F, -2.0F, 2.82F);
         path.m(7.0F);
         path.f(2.0F);
         path.m(8.0F);
         path.b();
         a1.e_2.a(builder, path.a, brush);
         selectedIcon = builder.b();
         i3.e_2.a_3 = selectedIcon;
      }

      // Outlined.EmojiEvents repeats the filled block's calls and inserts one extra group before
      // the last. Edits to the shared calls belong in both blocks.
      unselectedIcon = i3.j_2.c;
      if (unselectedIcon == null) {
         a1.e_2 builder = new a1.e_2("Outlined.EmojiEvents", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
         int fillType = l0_2.a;
         long color = r_2.b;
         n0_2 brush = new n0_2(color);
         w1_2 path = new w1_2(0);
         path.i(19.0F, 5.0F);
         path.f(-2.0F);
         path.m(3.0F);
         path.e(7.0F);
         path.n(2.0F);
         path.e(5.0F);
         path.c(3.9F, 5.0F, 3.0F, 5.9F, 3.0F, 7.0F);
         path.n(1.0F);
         path.d(0.0F, 2.55F, 1.92F, 4.63F, 4.39F, 4.94F);
         path.d(0.63F, 1.5F, 1.98F, 2.63F, 3.61F, 2.96F);
         path.m(19.0F);
         path.e(7.0F);
         path.n(2.0F);
         path.f(10.0F);
         path.n(-2.0F);
         path.f(-4.0F);
         path.n(-3.1F);
         path.d(1.63F, -0.33F, 2.98F, -1.46F, 3.61F, -2.96F);
         path.c(19.08F, 12.63F, 21.0F, 10.55F, 21.0F, 8.0F);
         path.m(7.0F);
         path.c(21.0F, 5.9F, 20.1F, 5.0F, 19.0F, 5.0F);
         path.b();
         path.i(5.0F, 8.0F);
         path.m(7.0F);
         path.f(2.0F);
         path.n(3.82F);
         path.c(5.84F, 10.4F, 5.0F, 9.3F, 5.0F, 8.0F);
         path.b();
         path.i(12.0F, 14.0F);
         path.d(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
         path.m(5.0F);
         path.f(6.0F);
         path.n(6.0F);
         path.c(15.0F, 12.65F, 13.65F, 14.0F, 12.0F, 14.0F);
         path.b();
         path.i(19.0F, 8.0F);
         path.d(0.0F, 1.3F, -0.84F, 2.4F, -2.0F, 2.82F);
         path.m(7.0F);
         path.f(2.0F);
         path.m(8.0F);
         path.b();
         a1.e_2.a(builder, path.a, brush);
         unselectedIcon = builder.b();
         i3.j_2.c = unselectedIcon;
      }

      navItems[2] = new BottomNavItem(eliteScreen, selectedIcon, unselectedIcon);
      ProgressScreen progressScreen = ProgressScreen.PROGRESS;
      selectedIcon = j0_2.b;
      if (selectedIcon == null) {
         a1.e_2 builder = new a1.e_2("Filled.Restaurant", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
         int fillType = l0_2.a;
         long color = r_2.b;
         n0_2 brush = new n0_2(color);
         w1_2 path = new w1_2(0);
         path.i(11.0F, 9.0F);
         path.g(9.0F, 9.0F);
         path.g(9.0F, 2.0F);
         path.g(7.0F, 2.0F);
         path.n(7.0F);
         path.g(5.0F, 9.0F);
         path.g(5.0F, 2.0F);
         path.g(3.0F, 2.0F);
         path.n(7.0F);
         path.d(0.0F, 2.12F, 1.66F, 3.84F, 3.75F, 3.97F);
         path.g(6.75F, 22.0F);
         path.f(2.5F);
         path.n(-9.03F);
         path.c(11.34F, 12.84F, 13.0F, 11.12F, 13.0F, 9.0F);
         path.g(13.0F, 2.0F);
         path.f(-2.0F);
         path.n(7.0F);
         path.b();
         path.i(16.0F, 6.0F);
         path.n(8.0F);
         path.f(2.5F);
         path.n(8.0F);
         path.g(21.0F, 22.0F);
         path.g(21.0F, 2.0F);
         path.d(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 4.0F);
         path.b();
         a1.e_2.a(builder, path.a, brush);
         selectedIcon = builder.b();
         j0_2.b = selectedIcon;
      }

      unselectedIcon = i3.r_2.c;
      if (unselectedIcon == null) {
         a1.e_2 builder = new a1.e_2("Outlined.Restaurant", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
         int fillType = l0_2.a;
         long color = r_2.b;
         n0_2 brush = new n0_2(color);
         w1_2 path = new w1_2(0);
         path.i(16.0F, 6.0F);
         path.n(8.0F);
         path.f(3.0F);
         path.n(8.0F);
         path.f(2.0F);
         path.g(21.0F, 2.0F);
         path.d(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 4.0F);
         path.b();
         path.i(11.0F, 9.0F);
         path.g(9.0F, 9.0F);
         path.g(9.0F, 2.0F);
         path.g(7.0F, 2.0F);
         path.n(7.0F);
         path.g(5.0F, 9.0F);
         path.g(5.0F, 2.0F);
         path.g(3.0F, 2.0F);
         path.n(7.0F);
         path.d(0.0F, 2.21F, 1.79F, 4.0F, 4.0F, 4.0F);
         path.n(9.0F);
         path.f(2.0F);
         path.n(-9.0F);
         path.d(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
         path.g(13.0F, 2.0F);
         path.f(-2.0F);
         path.n(7.0F);
         path.b();
         a1.e_2.a(builder, path.a, brush);
         unselectedIcon = builder.b();
         i3.r_2.c = unselectedIcon;
      }

      navItems[3] = new BottomNavItem(progressScreen, selectedIcon, unselectedIcon);
      ProfileScreen profileScreen = ProfileScreen.PROFILE;
      // The filled Person icon comes from d0_2.m(), so this class never null-checks or builds it.
      selectedIcon = d0_2.m();
      unselectedIcon = l_2.c;
      if (unselectedIcon == null) {
         a1.e_2 builder = new a1.e_2("Outlined.Person", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
         int fillType = l0_2.a;
         long color = r_2.b;
         n0_2 brush = new n0_2(color);
         // This path starts from a0.a_2.h(0, 12.0F, 6.0F) instead of new w1_2(0).
         w1_2 path = a0.a_2.h(0, 12.0F, 6.0F);
         path.d(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
         path.k(-0.9F, 2.0F, -2.0F, 2.0F);
         path.k(-2.0F, -0.9F, -2.0F, -2.0F);
         path.k(0.9F, -2.0F, 2.0F, -2.0F);
         v_2 relativeMove = new v_2(0.0F, 10.0F);
         // nodes is the same list as path.a. nodes.add and the path calls append to one sequence
         // in call order, so moving an add reorders the nodes.
         List nodes = path.a;
         nodes.add(relativeMove);
         path.d(2.7F, 0.0F, 5.8F, 1.29F, 6.0F, 2.0F);
         path.g(6.0F, 18.0F);
         path.d(0.23F, -0.72F, 3.31F, -2.0F, 6.0F, -2.0F);
         nodes.add(new v_2(0.0F, -12.0F));
         path.c(9.79F, 4.0F, 8.0F, 5.79F, 8.0F, 8.0F);
         path.k(1.79F, 4.0F, 4.0F, 4.0F);
         path.k(4.0F, -1.79F, 4.0F, -4.0F);
         path.k(-1.79F, -4.0F, -4.0F, -4.0F);
         path.b();
         path.i(12.0F, 14.0F);
         path.d(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F);
         path.n(2.0F);
         path.f(16.0F);
         path.n(-2.0F);
         path.d(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
         path.b();
         // nodes is path.a, so this passes exactly what the path calls and the direct adds
         // produced.
         a1.e_2.a(builder, nodes, brush);
         unselectedIcon = builder.b();
         l_2.c = unselectedIcon;
      }

      navItems[4] = new BottomNavItem(profileScreen, selectedIcon, unselectedIcon);
      // m0_2.C turns the array into the public list, so all five slots must be filled before this
      // call.
      items = m0_2.C(navItems);
   }
}
