/*
 * A List that can also be copied, sorted by an ItemComparator, and converted to a plain List.
 */
package unnamed;

import java.util.List;

public interface SortableList extends List {
    SortableList copy();
    Object getItem(int i);
    List toList();
    void sortBy(ItemComparator comparator);
}
