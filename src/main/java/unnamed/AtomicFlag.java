/*
 * Wraps a single Object state whose type depends on the constructor used. Readers such as
 * BarsController cast it back, so they need the matching form.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds one state: the window's decor view for the bars controllers, or an AtomicBoolean for the
 * boolean form.
 */
public final class AtomicFlag {
    public final Object state;

    public AtomicFlag(View view) {
        this.state = view;
    }

    public AtomicFlag(boolean value) {
        this.state = new AtomicBoolean(value);
    }
}
