/*
 * A function type that turns one item into text, as joinToString uses it; the shared
 * ENTRY_TO_STRING prints map entries.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

public interface EntryFormatter {
    // Formats a map entry as "  key = value", byte arrays by content.
    EntryFormatter ENTRY_TO_STRING = item -> {
        Map.Entry entry = (Map.Entry) item;
        Object value = entry.getValue();
        // A byte-array value prints by content, for example "  k = [1, 2]", not as an array
        // reference.
        return "  " + entry.getKey() + " = " + (value instanceof byte[] ? Arrays.toString((byte[]) value) : value);
    };

    String format(Object item);
}
