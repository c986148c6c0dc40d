/*
 * Shows one dictionary word at a time as a card of hanzi, pinyin and meaning, using the inherited
 * currentState as the card's index. reloadData loads the word list and draws the current card.
 * showNextCard advances the index and redraws, wrapping to the first card after the last.
 */
package com.cyrodor.baselibrary.mvp.view.flashcard;

import android.os.Bundle;
import android.widget.TextView;

import es.cyrodor.hsk6.R;

import java.util.List;

import unnamed.CancellableTask;
import unnamed.GameActivity;
import unnamed.ModuleProvider;
import unnamed.PinyinItem;
import unnamed.ViewTouchListener;

/**
 * Flashcards of the word data. A tap on the card shows the next one; a touch on the page around it
 * goes back to the first card.
 */
public final class FlashcardListView extends GameActivity
{
    public boolean firstTouch = true;
    public TextView animationView;
    public int accentColor;
    public CancellableTask touchJob;
    private List<PinyinItem> words;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The state is the index of the card shown; initialState is the first card.
        touchResetEnabled = true;
        setContentView(R.layout.activity_flashcard_list);
        super.onCreate(savedInstanceState);
        screenName = "FlashcardListView";
    }

    @Override
    public void setupViews()
    {
        super.setupViews();
        accentColor = getColor(R.color.tap_highlight);
        animationView = findViewById(R.id.flashcard);
        animationView.setOnTouchListener(new ViewTouchListener(this, 1));
        onViewsReady();
    }

    @Override
    public boolean reloadData()
    {
        if (!super.reloadData())
        {
            return false;
        }
        // The words are loaded before applyState, because applyState reads them. Before a
        // successful reload the list is still null.
        words = ModuleProvider.dictionaryModule().words(this);
        applyState();
        return true;
    }

    @Override
    public void applyState()
    {
        // currentState must be a valid index into words, from 0 to size minus 1.
        PinyinItem word = words.get(currentState);
        animationView.setText(word.hanzi + "\n" + word.pinyin + "\n" + word.meaning);
    }

    public void showNextCard()
    {
        // Wraps around: with 5 words, state 4 goes to 0. An empty list makes the modulo throw
        // ArithmeticException.
        currentState = (currentState + 1) % words.size();
        applyState();
    }
}
