/*
 * Records scheduled callbacks with their foreground flag and started work with its extras. Each
 * map keeps one entry per key, and keys compare by identity, so calling schedule or process again
 * for the same key replaces the earlier value.
 */
package work;

import common.ClientCallback;
import common.ClientResult;

import java.util.HashMap;
import java.util.Map;

public final class WorkScheduler {
    // Each scheduled callback with its bindForeground flag.
    public final Map<ClientCallback, Boolean> scheduled = new HashMap<>();
    // The started work with its extras.
    public final Map<WorkSpec, ClientResult> started = new HashMap<>();

    public final void schedule(final ClientCallback callback, final boolean bindForeground) {
        this.scheduled.put(callback, bindForeground);
    }

    public final void process(final WorkSpec spec, final ClientResult extras) {
        this.started.put(spec, extras);
    }
}
