/*
 * Keeps a set of cache entries per manager; evict removes one entry from the given manager's
 * HashSet and does nothing when it is absent.
 */
package cache;

import java.util.HashSet;
import java.util.Set;

public final class CacheManager {
    public static final Object LOCK = new Object();
    public final Set<CacheEntry> entries = new HashSet<>();

    public static void evict(final CacheManager manager, final CacheEntry entry) {
        manager.entries.remove(entry);
    }
}
