// Stand-in for the UI engine's method channel: keeps each call, in order, so a run can read what was sent.
package channel;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class MethodChannel {
    public final String name;
    public final List<Pair<String, Object>> calls = new ArrayList<>();

    public MethodChannel(final String name) {
        this.name = name;
    }

    /**
     * Records only and never calls callback, unlike Flutter's, which sends the call.
     */
    public final void invokeMethod(final String method, final Object arguments, final ResultCallback callback) {
        this.calls.add(Pair.create(method, arguments));
    }
}
