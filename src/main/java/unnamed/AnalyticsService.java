// Local stand-in for the analytics backend (a server that can't be had): it keeps what it is given.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method locks on the service, so events and properties can be used from several threads.
 */
public final class AnalyticsService {
    /**
     * Every logged event, kept in call order. Nothing is ever removed from the list.
     */
    public final List<LoggedEvent> loggedEvents = new ArrayList<>();
    public final Bundle userProperties = new Bundle();

    public static final class LoggedEvent {
        public final String name;
        public final String origin;
        public final Bundle params;
        public final long timestamp;

        LoggedEvent(String name, String origin, Bundle params, long timestamp) {
            this.name = name;
            this.origin = origin;
            this.params = params;
            this.timestamp = timestamp;
        }
    }

    public synchronized void logEventWithElapsedTime(String name, String origin, Bundle params, boolean flag, boolean fromTask, long timestamp, long elapsedTime) {
        // The params are copied, so later changes by the caller do not alter the stored event. A
        // null params is stored as an empty Bundle.
        this.loggedEvents.add(new LoggedEvent(name, origin, params == null ? new Bundle() : new Bundle(params), timestamp));
    }

    public synchronized void setUserProperty(String name, String value) {
        // A second call with the same name replaces the earlier value.
        this.userProperties.putString(name, value);
    }

    // Answers the properties whose names start with prefix (all for null); names starting with "_"
    // are internal and answered only when asked for.
    public synchronized void getUserProperties(String prefix, String origin, boolean includeInternal, ResultCallback callback) {
        Bundle result = new Bundle();
        for (String name : this.userProperties.keySet()) {
            // For example, with prefix "ab" and includeInternal false, "abc" is answered and "_ab"
            // is not.
            if ((prefix == null || name.startsWith(prefix)) && (includeInternal || !name.startsWith("_"))) {
                result.putString(name, this.userProperties.getString(name));
            }
        }
        // The callback runs on the calling thread while the service's lock is still held.
        callback.onResult(result);
    }
}
