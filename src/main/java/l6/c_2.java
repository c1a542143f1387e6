/*
 * Extends y5.b_2 with a method taking an m6.e_2 and a no-argument g().
 */
package l6;

import m6.e_2;

public interface c_2 extends y5.b_2 {
    void a(e_2 result);

    void g();
}
