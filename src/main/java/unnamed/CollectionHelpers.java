/*
 * Helpers that copy a set and format a collection as text.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CollectionHelpers {
    // A copy in the same iteration order.
    public static Set toSet(Set set) {
        return new LinkedHashSet(set);
    }

    // Joins every item; flags 24 leave the limit and its truncation mark at their defaults.
    public static String joinToString(Iterable items, String separator, String prefix, String postfix, EntryFormatter formatter, int flags) {
        // The separator goes before every item except the first: items a and b with ", " and
        // brackets give "[a, b]", and no items give just the prefix and postfix.
        StringBuilder builder = new StringBuilder(prefix);
        String before = "";
        for (Object item : items) {
            builder.append(before).append(formatter.format(item));
            before = separator;
        }
        return builder.append(postfix).toString();
    }
}
