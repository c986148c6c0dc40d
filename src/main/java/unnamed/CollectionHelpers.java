package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionHelpers {
    // A copy in the same iteration order.
    public static Set toSet(Set set) {
        return new LinkedHashSet(set);
    }

    // Joins at most limit items (a negative limit joins all), ending in "..." when some are left out.
    public static String joinToString(Iterable items, String separator, String prefix, String postfix, EntryFormatter formatter, int limit) {
        StringBuilder builder = new StringBuilder(prefix);
        int count = 0;
        for (Object item : items) {
            if (count > 0) {
                builder.append(separator);
            }
            if (limit >= 0 && count == limit) {
                builder.append("...");
                break;
            }
            builder.append(formatter.format(item));
            count++;
        }
        return builder.append(postfix).toString();
    }
}
