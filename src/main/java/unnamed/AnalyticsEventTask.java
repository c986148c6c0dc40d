/*
 * Runs one of two analytics calls on the host's service, chosen by the constructor that built the
 * task. The ResultCallback form (kind 0) requests user properties and passes them to the callback.
 * The Bundle form (kind 1) logs an event together with the start and elapsed times inherited from
 * AnalyticsTask. execute checks that the service is initialized before either call, and onFailure
 * acts only for the callback form.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsEventTask extends AnalyticsTask {
    public final String eventName;
    public final boolean flag;
    public final AnalyticsHost host;
    /**
     * Set to 0 or 1 by the constructor and never changed afterwards; execute and onFailure switch
     * on it, and any value other than 0 takes the event-logging path.
     */
    public final int kind;
    public final String origin;
    /**
     * Holds a ResultCallback when kind is 0 and a Bundle when kind is 1; the casts in execute and
     * onFailure depend on that pairing.
     */
    public final Object payload;

    public AnalyticsEventTask(AnalyticsHost analyticsHost, String name, String originName, boolean flag, ResultCallback resultCallback) {
        super(analyticsHost, true);
        this.kind = 0;
        this.eventName = name;
        this.origin = originName;
        this.flag = flag;
        this.payload = resultCallback;
        // getClass dereferences the host, so a null host throws a NullPointerException before it
        // is stored.
        analyticsHost.getClass();
        this.host = analyticsHost;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0:
                AnalyticsService analyticsService = this.host.service;
                ServiceGuard.checkInitialized(analyticsService);
                analyticsService.getUserProperties(this.eventName, this.origin, this.flag, (ResultCallback) this.payload);
                return;
            default:
                // startTime and elapsedTime come from the AnalyticsTask base class and are
                // forwarded unchanged.
                long startTime = this.startTime;
                long elapsedTime = this.elapsedTime;
                AnalyticsService analyticsService2 = this.host.service;
                String name = this.eventName;
                String originName = this.origin;
                Bundle bundle = (Bundle) this.payload;
                ServiceGuard.checkInitialized(analyticsService2);
                analyticsService2.logEventWithElapsedTime(name, originName, bundle, this.flag, true, startTime, elapsedTime);
                return;
        }
    }

    @Override
    public void onFailure() {
        switch (this.kind) {
            case 0:
                ((ResultCallback) this.payload).onResult(null);
                return;
            default:
                return;
        }
    }

    public AnalyticsEventTask(AnalyticsHost analyticsHost, String name, String originName, Bundle bundle, boolean flag) {
        super(analyticsHost, true);
        this.kind = 1;
        this.eventName = name;
        this.origin = originName;
        this.payload = bundle;
        this.flag = flag;
        this.host = analyticsHost;
    }
}
