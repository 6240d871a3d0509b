/*
 * Holds one constant: 15, the length of "event" (5) plus the 10-digit counter.
 */
package files;

public final class FileUtils {
    // Event files are named "event" plus a 10-digit counter.
    public static final int prefixLength = 15;
}
