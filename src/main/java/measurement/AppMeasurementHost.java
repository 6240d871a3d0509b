/*
 * Owns one of each measurement component, built eagerly with the host. The three static null
 * checks differ only in their IllegalStateException message, which tells the caller whether a part
 * was not created, not initialized or not started.
 */
package measurement;

// Holds the measurement parts, each created with the host.
public final class AppMeasurementHost {
    /**
     * Final fields assigned at construction, so on a constructed host none of them is ever null.
     */
    public final SessionLogger sessionLogger = new SessionLogger();
    public final ErrorLogger errorLogger = new ErrorLogger();
    public final StorageHelper storage = new StorageHelper();
    public final PreferenceStore preferences = new PreferenceStore();
    public final SessionUploader uploader = new SessionUploader();

    public static void requireNonNull(final Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(final Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    public static void checkStarted(final Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not started");
        }
    }
}
