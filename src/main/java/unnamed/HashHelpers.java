package unnamed;

public final class HashHelpers {
    // One step of a multiply-by-31 hash chain: the boolean's hash is added, then the sum is multiplied.
    public static int addBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
