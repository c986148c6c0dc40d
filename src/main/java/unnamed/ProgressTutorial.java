package unnamed;

import es.cyrodor.hsk6.R;

public final class ProgressTutorial extends Tutorial {
    public ProgressTutorial(GameActivity activity) {
        super(activity, R.string.tutorial_progress);
    }
}
