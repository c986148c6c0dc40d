/*
 * A Comparator type under its own name; it adds no methods.
 */
package unnamed;

import java.util.Comparator;

public interface ItemComparator extends Comparator {
}
