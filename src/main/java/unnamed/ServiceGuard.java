package unnamed;

public final class ServiceGuard {
    // A service not created yet refuses the call.
    public static void checkInitialized(Object service) {
        if (service == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
