/*
 * In-memory sink for measurement actions: each call appends to or edits a public collection, so
 * callers can inspect the results afterwards, and the PackageInfo arguments are accepted but never
 * read. assertMainThread throws IllegalStateException on any thread other than the main looper's.
 * checkInitialized forwards to AppMeasurementHost's null check, so it shares that check's message.
 */
package measurement;

import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The measurement core: keeps what it processed, queued, dispatched and stored.
public final class EventService {
    public final ConfigStore configStore = new ConfigStore();
    public final EventFactory factory = new EventFactory();
    private final ErrorLogger logger = new ErrorLogger();
    public final List<EventRecord> processed = new ArrayList<>();
    public final List<Pair<EventRecord, String>> queued = new ArrayList<>();
    public final List<EventBundle> dispatched = new ArrayList<>();
    public final List<EventBundle> deferred = new ArrayList<>();
    public final Map<String, Object> values = new HashMap<>();

    public final ErrorLogger getLogger() {
        return this.logger;
    }

    public final void assertMainThread() {
        // Looper.myLooper returns null on a thread without a looper, which also differs from the
        // main looper and throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }

    public static void checkInitialized(final Object part) {
        AppMeasurementHost.checkInitialized(part);
    }

    public final void processEvent(final EventRecord record, final PackageInfo info) {
        this.processed.add(record);
    }

    public final void queue(final EventRecord record, final String name) {
        // Pairs are appended in call order, and duplicates are kept.
        this.queued.add(Pair.create(record, name));
    }

    public final void dispatch(final EventBundle bundle, final PackageInfo info) {
        this.dispatched.add(bundle);
    }

    public final void dispatchDeferred(final EventBundle bundle, final PackageInfo info) {
        this.deferred.add(bundle);
    }

    public final void storeValue(final ValueEvent value, final PackageInfo info) {
        // HashMap.put accepts null, so a ValueEvent whose value is null keeps its key mapped to
        // null; only removeValue deletes the key.
        this.values.put(value.key, value.get());
    }

    public final void removeValue(final String key, final PackageInfo info) {
        // Removing a key that is absent does nothing.
        this.values.remove(key);
    }
}
