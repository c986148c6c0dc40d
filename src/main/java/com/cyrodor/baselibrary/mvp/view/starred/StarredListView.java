/*
 * Shows the starred words in a plain list, ordered by a saved setting. reloadData rebuilds the
 * list through reloadList once the superclass's reload succeeds. reloadList reads the order stored
 * under KEY_ORDER_STARRED_LIST, sorts the module's list in place and installs a new adapter. The
 * order button gets a touch listener of kind 5.
 */
package com.cyrodor.baselibrary.mvp.view.starred;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import es.cyrodor.hsk6.R;

import java.text.Collator;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.DialogLauncher;
import unnamed.GameActivity;
import unnamed.ModuleProvider;
import unnamed.PinyinItem;
import unnamed.ViewTouchListener;

/**
 * The starred words, in the sort order a tap on the order button cycles through.
 */
public final class StarredListView extends GameActivity
{
    public TextView animationView;
    public int accentColor;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_starred_list);
        super.onCreate(savedInstanceState);
        screenName = "StarredListView";
    }

    @Override
    public void setupViews()
    {
        super.setupViews();
        accentColor = getColor(R.color.tap_highlight);
        animationView = findViewById(R.id.starred_order);
        animationView.setOnTouchListener(new ViewTouchListener(this, 5));
        onViewsReady();
    }

    @Override
    public boolean reloadData()
    {
        if (!super.reloadData())
        {
            return false;
        }
        reloadList();
        return true;
    }

    // Orders: 5 newest first, 6 oldest first, 7 and 8 pinyin A–Z and Z–A, 9 and 10 HSK level
    // low to high and high to low.
    public void reloadList()
    {
        List<PinyinItem> words = ModuleProvider.starredModule().starred(this);
        // With no saved setting, the order falls back to 5.
        int order = DialogLauncher.contains(this, "KEY_ORDER_STARRED_LIST") ? DialogLauncher.getInt(this, "KEY_ORDER_STARRED_LIST") : 5;
        // Locale.ROOT gives a collation that does not depend on the device's language.
        Collator collator = Collator.getInstance(Locale.ROOT);
        switch (order)
        {
            case 5:
                // This reverses the order the module returns, so it shows newest first only if
                // that list comes oldest first. Order 6 and any unknown value fall to default and
                // keep the module's order.
                Collections.reverse(words);
                break;
            case 7:
                words.sort((first, second) -> collator.compare(first.pinyin, second.pinyin));
                break;
            case 8:
                words.sort((first, second) -> collator.compare(second.pinyin, first.pinyin));
                break;
            case 9:
                // Ascending by level. Equal levels keep their relative order, because List.sort is
                // stable.
                words.sort((first, second) -> first.level - second.level);
                break;
            case 10:
                words.sort((first, second) -> second.level - first.level);
                break;
            default:
                break;
        }
        ListView list = findViewById(R.id.starred_list);
        // The simple list row shows each item's toString().
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, words));
    }
}
