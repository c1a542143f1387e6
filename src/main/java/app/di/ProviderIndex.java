/*
 * Pairs a SingletonProviderSwitch with an index. The switch's cases 3 and 5 create it with indexes
 * 0 and 1.
 */
package app.di;

public final class ProviderIndex implements a4.c_2 {
    public final int index;
    public final SingletonProviderSwitch factory;

    public ProviderIndex(SingletonProviderSwitch factory, int index) {
        this.index = index;
        this.factory = factory;
    }
}
