/*
 * Long value ordered numerically; Long.compare keeps extremes right, so Long.MIN_VALUE against 1
 * stays negative.
 */
package events;

// Ordered ascending by value.
public final class MetricEvent implements Comparable<MetricEvent> {
    public final long value;

    public MetricEvent(final long value) {
        this.value = value;
    }

    @Override
    public final int compareTo(final MetricEvent other) {
        return Long.compare(this.value, other.value);
    }
}
