/*
 * Handles a rating-prompt button. Every click first marks the prompt done through PurchaseManager;
 * then kind 0 opens the store page through a market URI, while any other kind just returns.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The rating prompt's buttons. Kind 0 opens the app's store page, kind 1 declines for good; either
 * way the prompt is not offered again.
 */
public final class ClickCallback implements DialogInterface.OnClickListener {
    public final GameActivity activity;
    public final int kind;

    public ClickCallback(GameActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PurchaseManager.setPromptDone(activity);
        switch (kind) {
            case 0:
                try {
                    // On a device with no app for market URIs this throws
                    // ActivityNotFoundException, which is printed and swallowed.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return;
            default:
                return;
        }
    }
}
