package storage;

public final class FileEntry implements StorageEntry {
    public final String name;

    public FileEntry(final String name) {
        this.name = name;
    }
}
