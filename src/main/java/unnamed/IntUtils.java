package unnamed;

public final class IntUtils {
    public static String concat(String first, String second) {
        return first + second;
    }

    // One step of a multiply-by-31 hash chain: the value is added, then the sum is multiplied.
    public static int addInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
