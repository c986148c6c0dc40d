/*
 * Builds the course screen from the app-wide HSK level. The level picks both the title text and
 * the lesson URL. setupViews fills those fields, puts the title on the course view, attaches a
 * touch listener of kind 3 and then calls onViewsReady.
 */
package com.cyrodor.baselibrary.mvp.view.course;

import android.os.Bundle;
import android.widget.TextView;

import es.cyrodor.hsk6.Hsk6Application;
import es.cyrodor.hsk6.R;

import unnamed.GameActivity;
import unnamed.ViewTouchListener;

/**
 * The course of the app's HSK level; a tap opens its lesson video.
 */
public final class CourseMenuView extends GameActivity
{
    public int courseId;
    public String courseTitle;
    public String courseUrl;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The layout is set before super.onCreate, the same order every screen in this package
        // uses.
        setContentView(R.layout.activity_course_menu);
        super.onCreate(savedInstanceState);
        screenName = "CourseMenuView";
    }

    @Override
    public void setupViews()
    {
        super.setupViews();
        courseId = Hsk6Application.hskLevel;
        // The level number fills the title string's placeholder, so level 6 gives the level-6
        // title.
        courseTitle = getString(R.string.course_title, courseId);
        // Levels start at 1 but the array starts at 0, so level 6 reads entry 5. A level of 0, or
        // one above the array's length, throws ArrayIndexOutOfBoundsException.
        courseUrl = getResources().getStringArray(R.array.course_urls)[courseId - 1];
        TextView courseView = findViewById(R.id.course);
        courseView.setText(courseTitle);
        courseView.setOnTouchListener(new ViewTouchListener(this, 3));
        onViewsReady();
    }
}
