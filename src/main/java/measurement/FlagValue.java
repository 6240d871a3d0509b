/*
 * Mutable flag holder; EES_ENABLED is one shared static instance that starts at false, so changing
 * its value affects every reader until someone resets it.
 */
package measurement;

public final class FlagValue {
    public static final FlagValue EES_ENABLED = new FlagValue(false);
    public Object value;

    public FlagValue(final Object value) {
        this.value = value;
    }

    // The override when given, else the value.
    public final Object get(final Object override) {
        return override != null ? override : this.value;
    }
}
