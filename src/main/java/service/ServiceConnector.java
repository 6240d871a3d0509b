/*
 * Keeps bound requests per Flag and a sink per connected callback. bind and connect overwrite any
 * earlier entry for the same key, and disconnect removes the callback whatever sink is passed.
 */
package service;

import flags.Flag;
import result.ResultSink;

import java.util.HashMap;
import java.util.Map;

public final class ServiceConnector {
    public final Map<Flag, ServiceRequest> bound = new HashMap<>();
    // The connected callbacks, each with its sink.
    public final Map<ServiceCallback, ResultSink> connected = new HashMap<>();

    public final void bind(final ServiceRequest request, final Flag flag) {
        this.bound.put(flag, request);
    }

    public final void connect(final ServiceCallback callback, final ResultSink sink) {
        this.connected.put(callback, sink);
    }

    public final void disconnect(final ServiceCallback callback, final ResultSink sink) {
        this.connected.remove(callback);
    }
}
