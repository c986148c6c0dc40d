/*
 * Shows the learned-words list of the word-progress screen. onCreate turns learned mode on and
 * mistakes mode off, then loads the premium state. It installs the progress tutorial before the
 * layout and the base onCreate, and logs a screen view. onDataChanged reloads the words on refresh
 * and always passes force as false to the base class.
 */
package com.cyrodor.baselibrary.mvp.view.progress;

import android.os.Bundle;

import es.cyrodor.hsk6.Hsk6Application;
import es.cyrodor.hsk6.R;

import unnamed.Analytics;
import unnamed.LearnedWordsTutorial;
import unnamed.PurchaseManager;
import unnamed.Tutorial;
import unnamed.WordProgressActivity;

public final class MasteryOfWordsView extends WordProgressActivity
{

    @Override
    public final void onDataChanged(boolean refresh, boolean force)
    {
        if (refresh)
        {
            reloadWords();
        }

        super.onDataChanged(refresh, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        premiumState = PurchaseManager.loadPremiumState(this);
        mistakesMode = false;
        learnedMode = true;
        Tutorial target = new LearnedWordsTutorial(this);
        target.enabled = true;
        target.name = LearnedWordsTutorial.class.getSimpleName();
        target.key = "TUTORIAL_HSK_PROGRESS";
        tutorial = target;
        setupTutorial();
        setContentView(R.layout.activity_list_progress);
        super.onCreate(savedInstanceState);
        screenName = "MasteryOfWordsView";
        Analytics.logScreenView(this, "course_words_learned_view", null);
    }
    
    @Override
    public final void setupViews()
    {
        String title = this.getString(R.string.tab_hsk_title) ;
        
        int level = Hsk6Application.hskLevel ;
        
        String suffix = "";
        
        switch (level)
        {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:

                // Levels 1 to 6 get " (3.0)" or " (2.0)" depending on isHsk30. Any other level,
                // such as 0, keeps the plain title.
                suffix =  Hsk6Application.isHsk30  ? " (3.0)" : " (2.0)";
        }
        
        setHeader(title + suffix,  R.drawable.ic_learned);
        
        super.setupViews();
    }
}
