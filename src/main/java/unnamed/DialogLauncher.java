/*
 * Builds the app's alert dialogs and reads keys from the shared preferences. Each dialog is stored
 * in the activity's dialog field, which GameActivity.isDialogVisible reads to ignore menu clicks
 * while a dialog shows.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import es.cyrodor.hsk6.R;

public final class DialogLauncher {
    // Kind 2 is the rating prompt: rate now, not now, never. The action runs once it is closed.
    public static void show(GameActivity activity, ActionCallback onClosed, ClickCallback positive, ClickCallback negative, int kind) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.rating_title)
                .setMessage(R.string.rating_message)
                .setPositiveButton(R.string.rating_rate, positive)
                .setNeutralButton(R.string.rating_later, null)
                .setNegativeButton(R.string.rating_never, negative)
                .setOnDismissListener(closed -> onClosed.run())
                .show();
        activity.dialog = dialog;
        // Tells the screen that a dialog now covers it.
        activity.onStatusStateChanged(true);
    }

    // The full dictionary needs the premium purchase.
    public static void showUpgrade(GameActivity activity) {
        activity.dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.upgrade_title)
                .setMessage(R.string.upgrade_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static boolean contains(Context context, String key) {
        return PurchaseManager.preferences(context).contains(key);
    }

    public static int getInt(Context context, String key) {
        // A key that was never written reads as 0.
        return PurchaseManager.preferences(context).getInt(key, 0);
    }
}
