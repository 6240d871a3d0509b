/*
 * Process-wide singleton tied to the application context. getInstance builds a new queue when none
 * exists or when the application context differs. add sends a task through ServicesApp and returns
 * that task's SendResult for the caller to listen on.
 */
package messaging;

import android.content.Context;

import tasks.SendResult;

// The application's one queue of requests to the services app.
public final class RequestQueue {
    private static RequestQueue instance;
    private final Context context;
    public final ServicesApp servicesApp = new ServicesApp();
    public int nextId;

    private RequestQueue(final Context context) {
        this.context = context;
    }

    public static synchronized RequestQueue getInstance(final Context context) {
        final Context application = context.getApplicationContext();
        // Contexts are compared by identity, so a different application context replaces the
        // queue, and nextId starts again at 0.
        if (instance == null || instance.context != application) {
            instance = new RequestQueue(application);
        }
        return instance;
    }

    public final SendResult add(final RequestTask task) {
        this.servicesApp.send(task);
        // The result is returned even if send has already completed it; listeners added afterwards
        // then run at once.
        return task.reply.result;
    }
}
