/*
 * Wraps one AnalyticsService, the one Analytics sends its events to through the shared manager.
 */
package unnamed;

public final class AnalyticsHost {
    public final AnalyticsService service;

    public AnalyticsHost(AnalyticsService service) {
        this.service = service;
    }
}
