package unnamed;

import android.view.View;

// The binding of a screen's vignetting view (the spacer under the status bar).
public final class VignettingBinding {
    public final View rootView;

    private VignettingBinding(View rootView) {
        this.rootView = rootView;
    }

    public static VignettingBinding bind(View view) {
        return new VignettingBinding(view);
    }
}
