/*
 * Lists one achievement line per entry in MILESTONES. A milestone counts as reached once the
 * dictionary module's LEARNED record count is at least that number. onCreate builds the layout in
 * code, and setupViews fills the header and then appends one line per milestone.
 */
package com.cyrodor.baselibrary.mvp.view.gamification;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.cyrodor.hsk6.R;

import unnamed.DictionaryAccess;
import unnamed.GameActivity;
import unnamed.ModuleProvider;

/**
 * Achievements: one per learned-word milestone, reached or still locked.
 */
public final class GamificationView extends GameActivity
{
    /**
     * Word counts in ascending order. Each becomes one line, shown in this order.
     */
    public static final int[] MILESTONES = {1, 10, 50, 100, 500};
    public LinearLayout content;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setId(R.id.header_title);
        title.setTextSize(20);
        content.addView(title);
        // The content view is set before super.onCreate, as the other screens do with their
        // layouts.
        setContentView(content);
        super.onCreate(savedInstanceState);
        screenName = "GamificationView";
    }

    @Override
    public final void setupViews()
    {
        super.setupViews();
        setHeader(getString(R.string.heading_achievements), null);
        // Counted once per setupViews. For example, 60 learned words mark 1, 10 and 50 as reached
        // and leave 100 and 500 locked.
        int learned = ModuleProvider.dictionaryModule().recorded(this, DictionaryAccess.LEARNED).size();
        for (int milestone : MILESTONES)
        {
            TextView achievement = new TextView(this);
            achievement.setText(getString(learned >= milestone ? R.string.achievement_reached : R.string.achievement_locked, milestone));
            content.addView(achievement);
        }
        onViewsReady();
    }
}
