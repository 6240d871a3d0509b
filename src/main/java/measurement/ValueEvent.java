/*
 * Immutable pair of a key and a value; a null value is allowed, and get then returns null.
 */
package measurement;

public final class ValueEvent {
    public final String key;
    private final Object value;

    public ValueEvent(final String key, final Object value) {
        this.key = key;
        this.value = value;
    }

    public final Object get() {
        return this.value;
    }
}
