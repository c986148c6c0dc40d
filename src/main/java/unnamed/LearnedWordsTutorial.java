package unnamed;

import es.cyrodor.hsk6.R;

public final class LearnedWordsTutorial extends Tutorial {
    public LearnedWordsTutorial(GameActivity activity) {
        super(activity, R.string.tutorial_learned_words);
    }
}
