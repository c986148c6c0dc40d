package unnamed;

/**
 * The starred-words module.
 */
public final class StarredSettings {
    public static final LazyValue lazyInstance = new LazyValue(StarredSettings::new);
}
