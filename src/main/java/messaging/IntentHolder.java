/*
 * Immutable wrapper around one Intent, which may be null.
 */
package messaging;

import android.content.Intent;

public final class IntentHolder {
    public final Intent intent;

    public IntentHolder(final Intent intent) {
        this.intent = intent;
    }
}
