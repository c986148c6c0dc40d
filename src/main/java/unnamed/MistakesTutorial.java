package unnamed;

import es.cyrodor.hsk6.R;

public final class MistakesTutorial extends Tutorial {
    public MistakesTutorial(GameActivity activity) {
        super(activity, R.string.tutorial_mistakes);
    }
}
