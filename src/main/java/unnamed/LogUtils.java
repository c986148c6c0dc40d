package unnamed;

public final class LogUtils {
    // A failed state check: the operation is refused.
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
