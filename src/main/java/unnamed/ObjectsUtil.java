package unnamed;

import kotlin.UninitializedPropertyAccessException;

public final class ObjectsUtil {
    // A property read before it was set.
    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
