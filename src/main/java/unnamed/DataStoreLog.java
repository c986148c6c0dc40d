/*
 * Logging helpers under the "DataStore" tag; fail never returns, it always throws.
 */
package unnamed;

import android.util.Log;

public final class DataStoreLog {
    // A failed state check: the operation is refused.
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        Log.e("DataStore", message);
    }
}
