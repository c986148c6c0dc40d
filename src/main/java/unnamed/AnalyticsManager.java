/*
 * Creates one shared manager, and with it one host and one service, on the first getInstance call.
 * The method is synchronized, so concurrent first calls still create only one.
 */
package unnamed;

public final class AnalyticsManager {
    private static AnalyticsManager instance;
    public final AnalyticsHost host = new AnalyticsHost(new AnalyticsService());

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }
}
