/*
 * Immutable holder of one untyped channel object, which may be null.
 */
package navigation;

public final class NavigationHost {
    public final Object channel;

    public NavigationHost(final Object channel) {
        this.channel = channel;
    }
}
