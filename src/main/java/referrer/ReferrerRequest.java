/*
 * Immutable pair of an untyped package name and holder; the tests pass a String and a HostHolder.
 */
package referrer;

public final class ReferrerRequest {
    public final Object packageName;
    public final Object holder;

    public ReferrerRequest(final Object packageName, final Object holder) {
        this.packageName = packageName;
        this.holder = holder;
    }
}
