/*
 * Walks the window's view tree to find the first Toolbar and turns its navigation arrow into a
 * back press. The action bar must already be set. Otherwise getSupportActionBar returns null and
 * the arrow is not enabled, though a found Toolbar still gets the click handler.
 */
package util;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Toolbar set-up shared by the screens.
 */
public abstract class ActivityUtils {

    /**
     * Called right after setSupportActionBar. Shows the home arrow; a tap on it sends the back key
     * to the activity, so it does what back does on that screen.
     */
    public static void setupActionBar(final AppCompatActivity activity) {
        ActionBar bar = activity.getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
        }
        // Starting at the decor view finds a Toolbar anywhere in the layout; with none, the method
        // returns after enabling the arrow.
        Toolbar toolbar = findToolbar(activity.getWindow().getDecorView());
        if (toolbar == null) {
            return;
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A down and an up event form one full key press, so the activity's back handling
                // runs as it would for the hardware key.
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        });
    }

    /**
     * Depth-first search in child order; the first Toolbar met is returned, so with nested or
     * sibling toolbars the outer or earlier one wins.
     */
    static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar found = findToolbar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
