package storage;

public interface StorageEntry {
}
