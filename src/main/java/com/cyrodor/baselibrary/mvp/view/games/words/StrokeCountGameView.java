/*
 * Plays a stroke-count quiz over the dictionary words in shuffled order. setupViews loads and
 * shuffles the words, then starts the first round with three options. startRound shows a word with
 * a run of consecutive counts that always contains the right one. onAnswer scores a right pick,
 * clears the buttons and posts a GameViewTask 600 ms later, whose flag is true after a wrong pick.
 * finishRound shows either the winning text or the game-over text with the score.
 */
package com.cyrodor.baselibrary.mvp.view.games.words;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.cyrodor.hsk6.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.GameActivity;
import unnamed.GameViewTask;
import unnamed.ModuleProvider;
import unnamed.PinyinItem;

/**
 * Stroke count game: each round shows a word and offers stroke counts; a wrong answer ends the game.
 */
public final class StrokeCountGameView extends GameActivity
{
    // Gravity of the stroke-count options.
    public static final int STROKE_VIEW_FLAGS = Gravity.CENTER_HORIZONTAL;
    /**
     * Holds the words still to ask. startRound takes them from the front, so an empty list marks
     * the game as won.
     */
    public final List<PinyinItem> words = new ArrayList<>();
    public PinyinItem currentItem;
    public int score;
    public TextView characterText;
    public TextView resultText;
    public LinearLayout optionsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_stroke_count_game);
        super.onCreate(savedInstanceState);
        screenName = "StrokeCountGameView";
    }

    @Override
    public void setupViews()
    {
        super.setupViews();
        characterText = findViewById(R.id.character_text);
        resultText = findViewById(R.id.result_text);
        optionsLayout = findViewById(R.id.options_layout);
        optionsLayout.setGravity(STROKE_VIEW_FLAGS);
        words.addAll(ModuleProvider.dictionaryModule().words(this));
        Collections.shuffle(words);
        startRound(this, null, 3);
        onViewsReady();
    }

    // Shows the given word (null: the next unasked one) with the given number of consecutive
    // stroke counts to choose from; with every word answered the game is won.
    public static void startRound(StrokeCountGameView view, Object word, int optionCount)
    {
        // The game counts as won only when no word is passed in. A word passed in is shown without
        // touching the list.
        if (word == null && view.words.isEmpty())
        {
            view.finishRound(true);
            return;
        }
        PinyinItem item = word != null ? (PinyinItem) word : view.words.remove(0);
        view.currentItem = item;
        view.characterText.setText(item.hanzi);
        view.optionsLayout.removeAllViews();
        // The right count sits at a random place in the run. With 5 strokes and 3 options,
        // nextInt(3) gives 0, 1 or 2, so the run starts at 5, 4 or 3 and always covers 5. The min
        // keeps the start at 1 or above. A word with 0 strokes makes nextInt(0) throw
        // IllegalArgumentException.
        int first = item.strokes - new Random().nextInt(Math.min(optionCount, item.strokes));
        for (int strokes = first; strokes < first + optionCount; strokes++)
        {
            Button option = new Button(view);
            option.setText(String.valueOf(strokes));
            // The value is read back from the button's own text, so the label and the answer given
            // always agree.
            option.setOnClickListener(clicked -> view.onAnswer(Integer.parseInt(option.getText().toString())));
            view.optionsLayout.addView(option);
        }
    }

    // A right answer leads to the next round, a wrong one to the game's end.
    public void onAnswer(int strokes)
    {
        boolean right = strokes == currentItem.strokes;
        if (right)
        {
            // Only a right answer raises the score and shows it.
            score++;
            resultText.setText(getString(R.string.stroke_score, score));
        }
        // Removing the buttons at once keeps a second tap from answering during the 600 ms wait.
        optionsLayout.removeAllViews();
        // The next round or the game's end follows after a moment.
        optionsLayout.postDelayed(new GameViewTask(!right, this), 600L);
    }

    public void finishRound(boolean won)
    {
        optionsLayout.removeAllViews();
        // The game-over text names the last word and its right count, which currentItem still
        // holds.
        resultText.setText(won ? getString(R.string.stroke_won, score) : getString(R.string.stroke_game_over, currentItem.hanzi, currentItem.strokes, score));
    }
}
