/*
 * A SwitchCompat subclass whose two constructors pass straight through, so it can be created in
 * code or inflated from layout XML.
 */
package com.cyrodor.baselibrary.mvp.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class KhanjiSwitchView extends SwitchCompat
{
    public KhanjiSwitchView(Context context)
    {
        super(context);
    }

    public KhanjiSwitchView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
