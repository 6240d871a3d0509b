/*
 * Immutable holder of one file name, which may be null.
 */
package storage;

public final class FileEntry {
    public final String name;

    public FileEntry(final String name) {
        this.name = name;
    }
}
