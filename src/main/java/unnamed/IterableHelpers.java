package unnamed;

import java.util.Collection;

public final class IterableHelpers {
    // A collection knows its size; any other iterable answers the default.
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
