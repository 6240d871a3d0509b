/*
 * Immutable holder of the row id that an upload reports on.
 */
package measurement;

public final class UploadCallback {
    public final long rowId;

    public UploadCallback(final long rowId) {
        this.rowId = rowId;
    }
}
