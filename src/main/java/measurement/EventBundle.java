/*
 * Wraps one ValueEvent; dispatch stores the bundle itself, not the value inside it.
 */
package measurement;

public final class EventBundle {
    public final ValueEvent valueSource;

    public EventBundle(final ValueEvent valueSource) {
        this.valueSource = valueSource;
    }
}
