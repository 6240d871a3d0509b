// Stand-in for the UI engine's reply to a method channel call.
package channel;

public interface ResultCallback {
    /**
     * Flutter's Result also declares error and notImplemented; this stub has only success.
     */
    void success(Object result);
}
