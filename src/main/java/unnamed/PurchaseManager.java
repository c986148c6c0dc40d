package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Purchase state and user settings. No store is reachable here: this stand-in for the billing
 * service answers unpaid, and only a test's own call to setPremium records a purchase.
 */
public final class PurchaseManager {
    public static final String PREFERENCES = "MODULE_PREFERENCES";
    private static boolean premium;

    static void setPremium(boolean purchased) {
        premium = purchased;
    }

    public static boolean loadPremiumState(Context context) {
        return premium;
    }

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static boolean isVibrationEnabled(Context context) {
        return preferences(context).getBoolean("KEY_VIBRATION", true);
    }

    public static boolean isMessagesEnabled(Context context) {
        return preferences(context).getBoolean("KEY_MESSAGES", true);
    }

    public static int getLaunchCount(Context context) {
        return preferences(context).getInt("KEY_LAUNCH_COUNT", 0);
    }

    public static void countLaunch(Context context) {
        preferences(context).edit().putInt("KEY_LAUNCH_COUNT", getLaunchCount(context) + 1).apply();
    }

    // The rating prompt is offered until the user rated the app or declined for good.
    public static boolean canShowPrompt(Context context) {
        return !preferences(context).getBoolean("KEY_RATING_DONE", false);
    }

    public static void setPromptDone(Context context) {
        preferences(context).edit().putBoolean("KEY_RATING_DONE", true).apply();
    }
}
