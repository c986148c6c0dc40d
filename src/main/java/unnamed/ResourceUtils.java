package unnamed;

import android.content.res.Resources;

public final class ResourceUtils {
    // The drawable's id, or 0 when the package has none of that name.
    public static int getDrawableId(Resources resources, String packageName, String name) {
        return resources.getIdentifier(name, "drawable", packageName);
    }
}
