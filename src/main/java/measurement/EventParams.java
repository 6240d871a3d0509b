/*
 * Holds a parameter Bundle; getBundle returns a new shallow Bundle copy, so adding or removing
 * keys on it leaves values unchanged.
 */
package measurement;

import android.os.Bundle;

public final class EventParams {
    public final Bundle values;

    public EventParams(final Bundle values) {
        this.values = values;
    }

    public final Bundle getBundle() {
        return new Bundle(this.values);
    }
}
