/*
 * Null check that throws NullPointerException naming the offending parameter, and otherwise
 * returns normally.
 */
package cache;

public final class CacheKey {
    public static void requireNonNull(final Object value, final String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
