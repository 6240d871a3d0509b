/*
 * Shared static WeakHashMap; an entry disappears once its key has no strong references left.
 */
package views;

import java.util.WeakHashMap;

public final class ViewTagStore {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
