/*
 * Shows the mistakes list of the word-progress screen. onCreate turns mistakes mode on and learned
 * mode off, then loads the premium state. It registers the mistakes tutorial under its own key
 * before setContentView and the base onCreate, and then logs a screen view. On a refresh,
 * onDataChanged reloads the first page of pagesAdapter. It then always forwards to the base class
 * with force set to false.
 */
package com.cyrodor.baselibrary.mvp.view.progress;

import android.os.Bundle;

import es.cyrodor.hsk6.Hsk6Application;
import es.cyrodor.hsk6.R;

import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.MistakesTutorial;
import unnamed.PagesAdapter;
import unnamed.PurchaseManager;
import unnamed.Tutorial;
import unnamed.WordListFragment;
import unnamed.WordProgressActivity;

public final class MistakesView extends WordProgressActivity
{

    @Override
    public final void onDataChanged(boolean refresh, boolean force)
    {
        if (refresh)
        {
            PagesAdapter adapter = pagesAdapter;
            if (adapter != null)
            {
                // Only the first page is reloaded, and only when it is a WordListFragment; a null
                // adapter skips the reload entirely.
                BaseFragment firstPage = (BaseFragment) adapter.fragments.get(0);
                WordListFragment fragment;
                if (firstPage instanceof WordListFragment)
                {
                    fragment = (WordListFragment) firstPage;
                } else {
                    fragment = null;
                }
                if (fragment != null)
                {
                    fragment.reload();
                }
            }
        }

        // The incoming force value is dropped; the base class always receives false.
        super.onDataChanged(refresh, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        premiumState = PurchaseManager.loadPremiumState(this);
        mistakesMode = true;
        learnedMode = false;
        Tutorial target = new MistakesTutorial(this);
        target.enabled = true;
        target.name = MistakesTutorial.class.getSimpleName();
        target.key = "TUTORIAL_COMMON_MISTAKES";
        tutorial = target;
        setupTutorial();
        setContentView(R.layout.activity_list_progress);
        super.onCreate(savedInstanceState);
        screenName = "MistakesView";
        Analytics.logScreenView(this, "course_words_failed_view", null);
    }
    
    @Override
    public final void setupViews()
    {
        String title = this.getString(R.string.main_views_test_faults);
        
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
                // Levels 1 to 6 add " (3.0)" or " (2.0)" depending on isHsk30. Any other level
                // leaves the title unchanged.
                suffix =  Hsk6Application.isHsk30  ? " (3.0)" : " (2.0)";
        }
        
        setHeader(title + suffix,  R.drawable.ic_mistakes);

        super.setupViews();
    }

}
