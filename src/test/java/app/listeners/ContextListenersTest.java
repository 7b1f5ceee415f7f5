/*
 * Checks ContextListeners with a Recorder that keeps the last context it was given. A listener
 * added before setContext gets the context when it is set, and one added after gets it at once.
 * Null for either the listener or the context is refused.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContextListenersTest {

    static class Recorder implements OnContextAvailableListener {
        Context seen;

        @Override
        public void onContextAvailable(Context context) {
            seen = context;
        }
    }

    @Test
    public void listenersGetTheContextOnSetOrAtOnceWhenAddedLater() {
        Context context = RuntimeEnvironment.getApplication();
        ContextListeners listeners = new ContextListeners();
        Recorder early = new Recorder();
        listeners.addListener(early);
        // Nothing is delivered before a context exists.
        assertNull(early.seen);

        listeners.setContext(context);
        assertEquals(context, early.seen);

        Recorder late = new Recorder();
        listeners.addListener(late);
        // Added after setContext, the listener is called during addListener itself.
        assertEquals(context, late.seen);
    }

    @Test
    public void nullIsRefused() {
        ContextListeners listeners = new ContextListeners();
        // Both calls must throw IllegalArgumentException instead of storing the null.
        assertThrows(IllegalArgumentException.class, () -> listeners.addListener(null));
        assertThrows(IllegalArgumentException.class, () -> listeners.setContext(null));
    }
}
