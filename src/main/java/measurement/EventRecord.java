/*
 * Immutable event: name, parameters, origin and timestamp. toString prints the origin, the name
 * and the raw parameter Bundle, prints null when params is null, and leaves out the timestamp.
 */
package measurement;

public final class EventRecord {
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public EventRecord(final String name, final EventParams params, final String origin, final long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + (this.params == null ? null : this.params.values);
    }
}
