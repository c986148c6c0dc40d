/*
 * Holds four views of a screen's layout and a kind number telling which layout they come from. The
 * fields are set once, and their meaning for each kind follows the order in which they were passed
 * to the constructor.
 */
package unnamed;

import android.view.View;

/**
 * The views of a screen's layout. Kind 4, the lesson video screen: root, content layout, loading
 * spinner and player view.
 */
public final class LayoutBinding {
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final int kind;

    public LayoutBinding(View firstView, View secondView, View thirdView, View fourthView, int kind) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.kind = kind;
    }
}
