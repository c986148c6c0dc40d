package unnamed;

public final class HashUtils {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
