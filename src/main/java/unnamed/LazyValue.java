package unnamed;

import java.util.function.Supplier;

/**
 * A value made on first use and kept.
 */
public final class LazyValue {
    private final Supplier initializer;
    private Object value;

    public LazyValue(Supplier initializer) {
        this.initializer = initializer;
    }

    public synchronized Object get() {
        if (value == null) {
            value = initializer.get();
        }
        return value;
    }
}
