/*
 * Each operation branches on mode. Mode 0 reads and rewrites the decor view's system UI visibility
 * bits; any other mode calls the window's insets controller. The decor view is cast from an
 * AtomicFlag, so the flag must have been built with a view.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * Shows, hides and styles the system bars. Mode 1 uses the window's insets controller (API 30 and
 * above); mode 0 the decor view's system UI flags.
 */
public abstract class BarsController {
    public final Window window;
    public final View decorView;
    public final int mode;

    public BarsController(Window window, AtomicFlag decorView, int mode) {
        this.window = window;
        this.decorView = (View) decorView.state;
        this.mode = mode;
    }

    public void setLightStatusBars(boolean light) {
        if (mode == 0) {
            setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
        } else {
            int appearance = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            // The mask names only the light-status-bar bit, so other appearance bits stay as they
            // are; a value of 0 clears that bit.
            window.getInsetsController().setSystemBarsAppearance(light ? appearance : 0, appearance);
        }
    }

    public final void hideBars() {
        if (mode == 0) {
            setFlag(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, true);
        } else {
            window.getInsetsController().hide(WindowInsets.Type.systemBars());
        }
    }

    public final void showBars() {
        if (mode == 0) {
            // Showing also clears IMMERSIVE_STICKY, so a later hideBars is not sticky until
            // setSwipeBehavior runs again.
            setFlag(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, false);
        } else {
            window.getInsetsController().show(WindowInsets.Type.systemBars());
        }
    }

    // Hidden bars come back for a moment on a swipe from the edge.
    public final void setSwipeBehavior() {
        if (mode == 0) {
            setFlag(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, true);
        } else {
            window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    private void setFlag(int flag, boolean on) {
        // Read-modify-write keeps the other visibility flags: on sets the bits with OR, off clears
        // them with AND NOT. For example, flags 0x6 with flag 0x4 turned off gives 0x2.
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
