/*
 * Holds the app instance id in an AtomicReference, which stays null until set.
 */
package measurement;

import java.util.concurrent.atomic.AtomicReference;

public final class PreferenceStore {
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();
}
