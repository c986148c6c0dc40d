/*
 * Runs a pinyin writing drill over the dictionary words in shuffled order. setupViews loads and
 * shuffles the words and shows the first one through nextWord. Each new word posts a GameViewTask
 * of kind 3 with false, and the help button posts the same kind with true, both onto the character
 * text. The remaining methods set the input, keyboard and buttons from currentItem and from
 * whether the pinyin is visible. onViewsReady is called through onViewsUpdated rather than at the
 * end of setupViews.
 */
package com.cyrodor.baselibrary.mvp.view.games.words;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import es.cyrodor.hsk6.R;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.GameActivity;
import unnamed.GameViewTask;
import unnamed.ModuleProvider;
import unnamed.PinyinItem;

/**
 * Write the pinyin game: shows a word's characters, the user writes its pinyin; help reveals it.
 */
public final class WritePinyinGameView extends GameActivity
{
    // Pinyin is typed as plain text, without suggestions.
    public static final int PINYIN_VIEW_FLAGS = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    public final List<PinyinItem> words = new ArrayList<>();
    public PinyinItem currentItem;
    public TextView pinyinText;
    public TextView characterText;
    public View inputContainer;
    public EditText answerInput;
    public Button checkButton;
    public LottieAnimationView helpButton;
    /**
     * Set to this activity as the first step of onCreate.
     */
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        context = this;
        setContentView(R.layout.activity_write_pinyin_game);
        super.onCreate(savedInstanceState);
        screenName = "WritePinyinGameView";
    }

    @Override
    public void setupViews()
    {
        super.setupViews();
        pinyinText = findViewById(R.id.pinyin_text);
        characterText = findViewById(R.id.character_text);
        inputContainer = findViewById(R.id.input_container);
        answerInput = findViewById(R.id.answer_input);
        answerInput.setInputType(PINYIN_VIEW_FLAGS);
        checkButton = findViewById(R.id.check_button);
        checkButton.setOnClickListener(clicked -> checkAnswer());
        helpButton = findViewById(R.id.help_button);
        helpButton.setOnClickListener(clicked -> characterText.post(new GameViewTask(this, true, 3)));
        words.addAll(ModuleProvider.dictionaryModule().words(this));
        Collections.shuffle(words);
        nextWord();
    }

    // Shows the next word; with every word written the texts are cleared.
    public void nextWord()
    {
        // null marks that the words have run out. updateInput and updateControls then turn off the
        // input and the check button.
        currentItem = words.isEmpty() ? null : words.remove(0);
        if (currentItem != null)
        {
            characterText.setText(currentItem.hanzi);
        }
        characterText.post(new GameViewTask(this, false, 3));
    }

    // Tone marks and spaces may be left out; a wrong answer is marked on the input.
    public void checkAnswer()
    {
        // Both sides are reduced by plain before comparing. For example, "Ni Hao" and "nǐ hǎo"
        // both become "nihao".
        if (plain(answerInput.getText().toString()).equals(plain(currentItem.pinyin)))
        {
            nextWord();
        }
        else
        {
            answerInput.setError(getString(R.string.pinyin_wrong));
        }
    }

    private static String plain(String pinyin)
    {
        // NFD splits each tone-marked vowel into its letter plus a combining mark. \p{M} then
        // strips the marks and \s the whitespace, and the result is lowercased. As a side effect
        // "nǚ" becomes "nu", so ü and u compare equal.
        return Normalizer.normalize(pinyin, Normalizer.Form.NFD).replaceAll("[\\p{M}\\s]", "").toLowerCase();
    }

    // The pinyin stays hidden until help is asked for.
    public void resetAnswer()
    {
        answerInput.setText("");
        pinyinText.setVisibility(View.INVISIBLE);
    }

    public void updateInput()
    {
        // The input is turned off once no word is left.
        answerInput.setEnabled(currentItem != null);
    }

    public void updateKeyboard()
    {
        // The soft keyboard is requested only when the input actually took focus.
        if (answerInput.requestFocus())
        {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(answerInput, 0);
        }
    }

    // Help is offered while the pinyin is hidden.
    public void updateControls()
    {
        boolean revealed = pinyinText.getVisibility() == View.VISIBLE;
        // Help stays clickable only while the pinyin is hidden and a word is shown. Once the
        // pinyin is revealed, the button is dimmed to 0.8.
        helpButton.setClickable(!revealed && currentItem != null);
        helpButton.setAlpha(revealed ? 0.8f : 1f);
        checkButton.setEnabled(currentItem != null);
    }

    public void onViewsUpdated()
    {
        onViewsReady();
    }
}
