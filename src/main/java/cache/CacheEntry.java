/*
 * Empty type whose instances are the elements of CacheManager's entry set, compared by identity.
 */
package cache;

public final class CacheEntry {
}
