package unnamed;

/**
 * The result of an action that has none.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
