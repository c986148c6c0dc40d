/*
 * Wraps the platform's relative-luminance calculation for a packed colour int.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtil {
    // Relative luminance from 0 (black) to 1 (white).
    public static double luminance(int color) {
        return Color.luminance(color);
    }
}
