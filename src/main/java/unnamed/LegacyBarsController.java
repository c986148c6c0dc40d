package unnamed;

import android.view.Window;

public final class LegacyBarsController extends BarsController {
    public LegacyBarsController(Window window, AtomicFlag decorView, int mode) {
        super(window, decorView, mode);
    }
}
