package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.util.Checks;

/**
 * Broadcasts a context to registered listeners. A listener added later gets the current context
 * immediately, if one is set.
 */
public final class ContextListeners {
    private final Set<OnContextAvailableListener> listeners = new CopyOnWriteArraySet<>();
    private volatile Context context;

    public final void addListener(final OnContextAvailableListener listener) {
        Checks.checkParameter(listener, "listener");

        // Added before the context is read, so a setContext running meanwhile either reaches the
        // listener or is seen here. The volatile field is read once so the null check and the call
        // see the same context.
        listeners.add(listener);

        final Context context = this.context;
        if(context != null) {
            listener.onContextAvailable(context);
        }
    }

    public final void clearContext() {
        context = null;
    }

    public final void setContext(final Context context) {
        Checks.checkParameter(context, "context");
        this.context = context;
        // CopyOnWriteArraySet iterates a snapshot, so listeners added during this loop are not
        // reached by it.
        for (OnContextAvailableListener listener: listeners) {
            listener.onContextAvailable(context);
        }
    }
}
