/*
 * Converts between Android Bundles and plain maps or EventRecords. toMap copies each of a bundle's
 * keys into a new HashMap. toEventRecord builds an EventRecord from a b_2 value and flattens each
 * parameter to a long, a double or a string in a new Bundle.
 */
package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.b_2;

import java.util.HashMap;
import java.util.Map;

public final class EventFactory {
    // Copies every entry; true is the only value callers pass for copyAll.
    public static HashMap toMap(final Bundle bundle, final boolean copyAll) {
        final HashMap map = new HashMap();
        for (final String key : bundle.keySet()) {
            map.put(key, bundle.get(key));
        }
        return map;
    }

    public static EventRecord toEventRecord(final b_2 event) {
        final Bundle params = new Bundle();
        // The unchecked cast assumes string keys; a non-string key fails with ClassCastException
        // when getKey is passed to a put call.
        for (final Map.Entry<String, Object> entry : ((Map<String, Object>) event.c).entrySet()) {
            final Object value = entry.getValue();
            // Only Long and Double keep a numeric type: an Integer 3 or a Float 1.5 falls to the
            // string branch and becomes "3" or "1.5".
            if (value instanceof Long) {
                params.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Double) {
                params.putDouble(entry.getKey(), (Double) value);
            } else {
                // A null value is stored as a null string, so the key still exists in the bundle.
                params.putString(entry.getKey(), value == null ? null : value.toString());
            }
        }
        // Origin is always "app", and the params bundle is new and belongs only to this record.
        return new EventRecord(event.a, new EventParams(params), "app", event.b);
    }
}
