// Stand-in for the services app on the device: keeps the requests it received, in order, and answers each.
package messaging;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ServicesApp {
    public final List<RequestTask> received = new ArrayList<>();

    public final void send(final RequestTask task) {
        this.received.add(task);
        // The answer acknowledges the request with the data it carried.
        task.reply.complete(new Bundle(task.data));
    }
}
