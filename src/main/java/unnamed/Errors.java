package unnamed;

public final class Errors {
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
