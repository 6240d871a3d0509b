/*
 * Immutable request made of an id, a message code, a Bundle payload and flags, plus its own
 * Promise. RequestQueue.add returns that Promise's SendResult. The Promise gets a null token,
 * which Promise never reads.
 */
package messaging;

import android.os.Bundle;

import tasks.Promise;

// One request to the services app; its result completes when the request is answered.
public final class RequestTask {
    public final int id;
    public final int what;
    public final Bundle data;
    public final int flags;
    public final Promise reply = new Promise(null);

    public RequestTask(final int id, final int what, final Bundle data, final int flags) {
        this.id = id;
        this.what = what;
        this.data = data;
        this.flags = flags;
    }
}
