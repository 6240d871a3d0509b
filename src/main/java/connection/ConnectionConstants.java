/*
 * Checks whether the services package is installed and recent enough by reading its version code
 * from the package manager, and maps the outcome to 0, 1 or 2 for the caller.
 */
package connection;

import android.app.Activity;
import android.content.pm.PackageManager;

public final class ConnectionConstants {
    public static final String PACKAGE = "com.google.android.gms";
    // The services app version the code needs.
    public static final int MIN_VERSION = 12451000;

    // 0 when the services app is installed at minVersion or later, 1 when missing, 2 when older.
    public final int checkAvailability(final Activity activity, final int minVersion) {
        try {
            // getLongVersionCode needs API 28 or later; flags 0 asks for no extra package details.
            final long version = activity.getPackageManager().getPackageInfo(PACKAGE, 0).getLongVersionCode();
            // minVersion widens to long and equality counts as current: version 5 against
            // minVersion 5 returns 0, while version 4 returns 2.
            return version >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            // Only a missing package maps to 1; any other exception from the package manager is
            // not caught and reaches the caller.
            return 1;
        }
    }
}
