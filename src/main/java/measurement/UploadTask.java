/*
 * Pairs a host object with a BatchUploader, which may be null, and counts completions; complete
 * only increments that count.
 */
package measurement;

public final class UploadTask {
    // The host, an AppMeasurementHost.
    public final Object a;
    public final BatchUploader uploader;
    public int completions;

    public UploadTask(final Object a, final BatchUploader uploader) {
        this.a = a;
        this.uploader = uploader;
    }

    public final void complete() {
        this.completions++;
    }
}
