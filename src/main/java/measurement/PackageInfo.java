/*
 * Immutable pair of a package name and an app id; this is its own class, not Android's
 * PackageInfo.
 */
package measurement;

public final class PackageInfo {
    public final String packageName;
    public final String appId;

    public PackageInfo(final String packageName, final String appId) {
        this.packageName = packageName;
        this.appId = appId;
    }
}
