package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writes values into one SharedPreferences file.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }
}
