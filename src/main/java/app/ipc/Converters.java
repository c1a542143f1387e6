/*
 * Keeps one shared x5.c_2, and an array whose only element is that instance.
 */
package app.ipc;

public abstract class Converters {

    public static final x5.c_2 defaultConverter = new x5.c_2();

    public static final x5.c_2[] converters = {
            defaultConverter
    };
}
