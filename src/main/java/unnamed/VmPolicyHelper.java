/*
 * Static helper that calls permitUnsafeIntentLaunch on a StrictMode VM policy builder and returns
 * that call's builder.
 */
package unnamed;

import android.os.StrictMode;

public abstract class VmPolicyHelper {
    public static StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
