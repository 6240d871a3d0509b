/*
 * Checks each kind of SortComparator by sorting a small unordered set of items and comparing the
 * resulting keys, then calls compare directly for the edge cases of each kind. The sorted helper
 * copies the items into a mutable list, sorts it with the chosen kind and maps each item through a
 * key function, so expectations are plain values. The file helper creates real temporary files
 * because kind 4 orders by last-modified times read from disk. Kinds 1, 2, 3 and 7 also pin down
 * how null or too-short input is handled.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import events.MetricEvent;
import session.SessionData;
import storage.FileEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SortComparatorTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Arrays.asList gives a fixed-size view, so it is copied into an ArrayList before sorting.
     * Only the keys are returned, so an expectation such as List.of(1L, 2L, 3L) does not depend on
     * object identity.
     */
    private static <T> List<Object> sorted(final int kind, final Function<T, Object> key, final T... items) {
        final List<T> list = new ArrayList<>(Arrays.asList(items));
        list.sort(new SortComparator(kind));
        final List<Object> keys = new ArrayList<>();
        list.forEach(item -> keys.add(key.apply(item)));
        return keys;
    }

    private static MetricEvent[] events() {
        return new MetricEvent[] {new MetricEvent(3), new MetricEvent(1), new MetricEvent(2)};
    }

    private static SessionData session(final Long timestamp) {
        final SessionData data = new SessionData();
        data.timestamp = timestamp;
        return data;
    }

    private File file(final String name, final long modified) throws Exception {
        final File file = folder.newFile(name);
        // setLastModified can return false when the file system refuses the change. Asserting it
        // here stops such a failure from looking like a comparator fault in the kind 4 test.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    @Test
    public void kind0SortsByLengthThenSignedBytes() {
        // Length is compared first, so the two-byte array sorts last. Equal-length arrays then
        // compare as signed bytes: 0x80 is -128, so it sorts before 1 and before 0x7F (127).
        final List<byte[]> list = new ArrayList<>(List.of(new byte[] {0, 0}, new byte[] {1}, new byte[] {0x7F}, new byte[] {(byte) 0x80}));
        list.sort(new SortComparator(0));
        assertArrayEquals(new byte[][] {{(byte) 0x80}, {1}, {0x7F}, {0, 0}}, list.toArray());
    }

    @Test
    public void kind1SortsEventsUntilAnErrorDisablesIt() {
        assertEquals(List.of(1L, 2L, 3L), sorted(1, (MetricEvent e) -> e.value, events()));
        final SortComparator comparator = new SortComparator(1);
        // A null second argument does not throw here. The comparator logs at ERROR with the
        // NullPointerException and returns 0.
        assertEquals(0, comparator.compare(new MetricEvent(1), null));
        final ShadowLog.LogItem logged = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertEquals(Log.ERROR, logged.type);
        assertTrue(logged.throwable instanceof NullPointerException);
        // After that error the same instance returns 0 even for 1 against 2. One failure disables
        // ordering for the rest of that comparator's life, so a fresh instance is needed to sort
        // again.
        assertEquals(0, comparator.compare(new MetricEvent(1), new MetricEvent(2)));
    }

    @Test
    public void kind2SortsEventsAndRejectsNull() {
        assertEquals(List.of(1L, 2L, 3L), sorted(2, (MetricEvent e) -> e.value, events()));
        final NullPointerException error = assertThrows(NullPointerException.class,
                () -> new SortComparator(2).compare(new MetricEvent(1), null));
        // Kind 2 throws instead, and a message naming o2 shows that the second argument is
        // null-checked explicitly.
        assertTrue(error.getMessage().contains("o2"));
    }

    @Test
    public void kind3PutsLaterSessionsFirst() {
        assertEquals(List.of(300L, 200L, 100L), sorted(3, (SessionData s) -> s.timestamp, session(100L), session(300L), session(200L)));
        final SortComparator comparator = new SortComparator(3);
        // Two null timestamps give -1, not 0, and a set timestamp against null gives 1. Nulls are
        // therefore not treated as equal to each other.
        assertEquals(-1, comparator.compare(session(null), session(null)));
        assertEquals(1, comparator.compare(session(1L), session(null)));
    }

    @Test
    public void kind4PutsRecentFilesFirst() throws Exception {
        // The files are created out of time order, so the result proves descending lastModified
        // order, with 3000 first.
        assertEquals(List.of(3000L, 2000L, 1000L), sorted(4, (File f) -> f.lastModified(), file("a", 1000), file("b", 3000), file("c", 2000)));
    }

    @Test
    public void kind5SortsEntriesByName() {
        assertEquals(List.of("a", "b", "c"), sorted(5, (FileEntry e) -> e.name, new FileEntry("b"), new FileEntry("a"), new FileEntry("c")));
    }

    @Test
    public void kind6SortsFileNamesDescending() {
        // The names are given in mixed order, and the result shows descending string order.
        assertEquals(List.of("s3", "s2", "s1"), sorted(6, File::getName, new File("s1"), new File("s3"), new File("s2")));
    }

    @Test
    public void kind7ComparesOnlyTheNamePrefix() {
        // Only the first fifteen characters decide the order, which here is up to the digit: 1y
        // sorts before 2x and before 3a, whatever follows.
        assertEquals(List.of("event0000000001y", "event0000000002x", "event0000000003a"),
                sorted(7, File::getName, new File("event0000000002x"), new File("event0000000003a"), new File("event0000000001y")));
        final SortComparator comparator = new SortComparator(7);
        // Names that differ only after index 14 compare as equal.
        assertEquals(0, comparator.compare(new File("event0000000001a"), new File("event0000000001b")));
        // A name shorter than fifteen characters throws rather than comparing.
        assertThrows(StringIndexOutOfBoundsException.class, () -> comparator.compare(new File("event1"), new File("event0000000001b")));
    }
}
