package unnamed;

import android.os.Binder;

/**
 * The binder a service broker answers on.
 */
public class ServiceCallbacks extends Binder {
}
