/*
 * Empty final class; it declares no fields or methods of its own.
 */
package metrics;

public final class MetricConfig {
}
