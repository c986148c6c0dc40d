package unnamed;

public final class ModuleProvider {
    public static DictionaryAccess dictionaryModule() {
        return (DictionaryAccess) DictionaryAccess.lazyInstance.get();
    }

    public static StarredSettings starredModule() {
        return (StarredSettings) StarredSettings.lazyInstance.get();
    }
}
