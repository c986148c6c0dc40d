/*
 * An immutable pair of event origin and screen-view event name, set to "app" and "screen_view" by
 * Analytics.CONFIG.
 */
package unnamed;

public final class AnalyticsConfig {
    public final String origin;
    public final String screenViewEvent;

    public AnalyticsConfig(String origin, String screenViewEvent) {
        this.origin = origin;
        this.screenViewEvent = screenViewEvent;
    }
}
