/*
 * Runs a four-choice quiz over the dictionary words. reloadData copies and shuffles the deck, then
 * starts a round by running a GameViewTask of kind 1 with the input flag. resetState picks the
 * round's word and builds the four choices, and refreshViews writes the hanzi and the four
 * meanings. answer colours the pick, records the result and turns the options off. choices and
 * optionViews share their indexes, so option i always shows choices.get(i).
 */
package com.cyrodor.baselibrary.mvp.view.dictionaryapp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.cyrodor.hsk6.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.GameActivity;
import unnamed.GameViewTask;
import unnamed.GamePresenter;
import unnamed.ModuleProvider;
import unnamed.PinyinItem;
import unnamed.ViewTouchListener;

/**
 * Multiple choice: a word's hanzi and four meanings to pick from. The first round is free; the
 * action button's further rounds need the premium dictionary.
 */
public final class MultiOptionGameDictionaryAppView extends GameActivity implements GamePresenter
{
    public TextView actionView;
    public int primaryColor;
    public int secondaryColor;
    public TextView questionView;
    public PinyinItem currentWord;
    /**
     * These are the four option views built in setupViews. Their order matches choices, and answer
     * relies on that to map a tapped view back to its meaning.
     */
    private final ArrayList<TextView> optionViews = new ArrayList<>();
    private final ArrayList<PinyinItem> choices = new ArrayList<>();
    private final Random random = new Random();
    private List<PinyinItem> deck;
    /**
     * Counts the rounds played. Taken modulo the deck size, it wraps back to the deck's start once
     * every word has been asked.
     */
    private int round;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_multi_option_game);
        super.onCreate(savedInstanceState);
        screenName = "MultiOptionGameDictionaryAppView";
    }

    @Override
    public void setupViews()
    {
        super.setupViews();
        primaryColor = getColor(R.color.tap_accent);
        secondaryColor = getColor(R.color.tap_highlight);
        questionView = findViewById(R.id.question);
        actionView = findViewById(R.id.action_view);
        actionView.setOnTouchListener(new ViewTouchListener(this, 4));
        LinearLayout options = findViewById(R.id.options);
        // Exactly four options, the same count that resetState fills choices to.
        for (int index = 0; index < 4; index++)
        {
            TextView option = new TextView(this);
            option.setPadding(24, 24, 24, 24);
            option.setOnClickListener(this::answer);
            options.addView(option);
            optionViews.add(option);
        }
        onViewsReady();
    }

    @Override
    public boolean reloadData()
    {
        if (!super.reloadData())
        {
            return false;
        }
        // The list is copied, so the shuffle reorders only this screen's list.
        deck = new ArrayList<>(ModuleProvider.dictionaryModule().words(this));
        Collections.shuffle(deck, random);
        startRound(true);
        return true;
    }

    public void startRound(boolean inputEnabled)
    {
        new GameViewTask(this, inputEnabled, 1).run();
    }

    // The next word of the shuffled deck, its meaning among three others.
    @Override
    public void resetState()
    {
        // round is read before it is incremented. With a deck of 10 words, a round value of 12
        // takes index 2.
        currentWord = deck.get(round++ % deck.size());
        ArrayList<PinyinItem> others = new ArrayList<>(deck);
        // remove(Object) drops one element equal to the current word, so the decoys are drawn from
        // the other words.
        others.remove(currentWord);
        Collections.shuffle(others, random);
        choices.clear();
        // The deck needs at least four words. With three, others holds two and subList(0, 3)
        // throws IndexOutOfBoundsException.
        choices.addAll(others.subList(0, 3));
        // Inserting at a random index from 0 to 3 among the three decoys lets the right answer
        // land in any of the four slots. For example, index 0 makes it the first option.
        choices.add(random.nextInt(4), currentWord);
    }

    @Override
    public void refreshViews()
    {
        questionView.setText(currentWord.hanzi);
        for (int index = 0; index < 4; index++)
        {
            optionViews.get(index).setText(choices.get(index).meaning);
            optionViews.get(index).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void setInputEnabled(boolean enabled)
    {
        for (TextView option : optionViews)
        {
            option.setEnabled(enabled);
        }
    }

    // The picked meaning shows right or wrong and the word is recorded so.
    private void answer(View option)
    {
        // indexOf maps the tapped view back to its slot. The check compares references, so only
        // the very object chosen as currentWord counts as right.
        boolean correct = choices.get(optionViews.indexOf(option)) == currentWord;
        option.setBackgroundColor(getColor(correct ? R.color.answer_right : R.color.answer_wrong));
        ModuleProvider.dictionaryModule().record(this, currentWord, correct);
        // Turning every option off keeps a second pick from recording the same word again.
        setInputEnabled(false);
    }
}
