package unnamed;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * A screen's tutorial: a dialog with its message, shown once per key.
 */
public abstract class Tutorial {
    public boolean enabled;
    public String name;
    public String key;
    public final GameActivity activity;
    public final int messageRes;

    public Tutorial(GameActivity activity, int messageRes) {
        this.activity = activity;
        this.messageRes = messageRes;
    }

    public final Dialog show() {
        return new AlertDialog.Builder(activity).setMessage(messageRes).setPositiveButton(android.R.string.ok, null).show();
    }
}
