/*
 * A ProgressBar that always uses the platform's horizontal bar style, passed to the superclass as
 * the default style attribute.
 */
package com.cyrodor.baselibrary.mvp.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal bar showing a percentage, as on the result card.
 */
public class KhanjiRoundedProgressView extends ProgressBar
{
    public KhanjiRoundedProgressView(Context context, AttributeSet attrs)
    {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
