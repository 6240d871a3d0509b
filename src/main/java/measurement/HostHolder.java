/*
 * Immutable wrapper that carries an AppMeasurementHost to code that expects a holder.
 */
package measurement;

public final class HostHolder {
    public final AppMeasurementHost host;

    public HostHolder(final AppMeasurementHost host) {
        this.host = host;
    }
}
