/*
 * Per-package store of edit rules; hasEesConfig is true for any key present, even one mapped to
 * null.
 */
package measurement;

import com.google.android.gms.internal.measurement.c0_2;

import java.util.HashMap;
import java.util.Map;

public final class ConfigStore {
    // Package name to its event-edit rules.
    public final Map<String, c0_2> eesConfigs = new HashMap<>();

    public final boolean hasEesConfig(final String packageName) {
        return this.eesConfigs.containsKey(packageName);
    }
}
