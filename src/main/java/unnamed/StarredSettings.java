package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The starred-words module: the ids of the starred words in MODULE_PREFERENCES, oldest first.
 */
public final class StarredSettings {
    public static final LazyValue lazyInstance = new LazyValue(StarredSettings::new);
    public static final String KEY_STARRED = "KEY_STARRED_WORDS";

    public void star(Context context, int id) {
        List<String> ids = ids(context);
        if (!ids.contains(String.valueOf(id))) {
            ids.add(String.valueOf(id));
            PurchaseManager.preferences(context).edit().putString(KEY_STARRED, String.join(",", ids)).apply();
        }
    }

    // The starred words in the order they were starred.
    public List<PinyinItem> starred(Context context) {
        List<PinyinItem> words = new ArrayList<>();
        for (String id : ids(context)) {
            for (PinyinItem word : ModuleProvider.dictionaryModule().words(context)) {
                if (String.valueOf(word.id).equals(id)) {
                    words.add(word);
                }
            }
        }
        return words;
    }

    private List<String> ids(Context context) {
        String stored = PurchaseManager.preferences(context).getString(KEY_STARRED, "");
        return stored.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(stored.split(",")));
    }
}
