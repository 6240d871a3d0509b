package collection;

import java.util.LinkedHashMap;

// Keeps insertion order, so callbacks run in the order they were added.
public final class SimpleArrayMap extends LinkedHashMap {
}
