package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {
    // Looks the id up below the root (not the root itself); null when absent.
    public static View findChildById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int index = 0; index < group.getChildCount(); index++) {
            View view = group.getChildAt(index).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
