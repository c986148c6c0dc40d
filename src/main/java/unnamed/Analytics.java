/*
 * Turns a screen name into a screen_view event. params are copied into a new Bundle, the name is
 * added, and an event task is run at once against the shared manager's host.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public final class Analytics {
    public static final AnalyticsConfig CONFIG = new AnalyticsConfig("app", "screen_view");

    // Logs a screen view, named in the "screen_name" parameter, on the manager's service.
    public static void logScreenView(Context context, String screenName, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("screen_name", screenName);
        new AnalyticsEventTask(AnalyticsManager.getInstance().host, CONFIG.screenViewEvent, CONFIG.origin, event, true).run();
    }
}
