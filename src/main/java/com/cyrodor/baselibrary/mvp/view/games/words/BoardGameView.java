/*
 * Runs a twelve-cell matching board. reloadData draws six random words, writes their hanzi in
 * order and their pinyin in a second shuffled order, and clears every pick, lock and count. Cell
 * touches go to a listener of kind 0. onPairMatched and onPairMismatched lock or release the
 * picked cells, record each word's result with the dictionary module and update roundCounts. After
 * the last pair the result card opens, and isInteractionEnabled stays false while it is shown.
 */
package com.cyrodor.baselibrary.mvp.view.games.words;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import es.cyrodor.hsk6.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import unnamed.GameActivity;
import unnamed.ModuleProvider;
import unnamed.PinyinItem;
import unnamed.PurchaseManager;
import unnamed.ResultCardPresenter;
import unnamed.ViewListRunnable;
import unnamed.ViewTouchListener;

/**
 * The pairs board: six words of the word data, their hanzi in cells 0–5 and their pinyin shuffled
 * in cells 6–11. Picking a hanzi and its pinyin locks both; a full board shows the result card.
 */
public final class BoardGameView extends GameActivity
{
    public final TextView[] cells = new TextView[12];
    /**
     * Holds the cells picked in the current attempt. Both outcome handlers empty it through
     * clearSelection, and so does every new board.
     */
    public final ArrayList<View> selectedViews = new ArrayList<>();
    /**
     * Cleared to empty by clearSelection and by every new board.
     */
    public String firstSelection = "";
    public String secondSelection = "";
    public int defaultTextColor;
    public int accentColor;
    public int defaultBackgroundRes = R.drawable.board_cell;
    // The round's matched pairs and mistakes.
    public int[] roundCounts = new int[2];
    public ArrayList<PinyinItem> pairs;
    public final ResultCardPresenter resultCard = new ResultCardPresenter();
    /**
     * Holds the view ids of matched cells. The ids come from View.generateViewId, so no two cells
     * share one.
     */
    private final Set<Integer> lockedIds = new HashSet<>();
    // The words of this board that were mismatched: a later match leaves them failed.
    private final Set<Integer> mismatchedIds = new HashSet<>();
    private final Random random = new Random();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_board_game);
        super.onCreate(savedInstanceState);
        screenName = "BoardGameView";
    }

    @Override
    public void setupViews()
    {
        super.setupViews();
        defaultTextColor = getColor(R.color.cell_text);
        accentColor = getColor(R.color.tap_accent);
        LinearLayout board = findViewById(R.id.board);
        // Each row holds hanzi cell r and pinyin cell 6 + r.
        for (int row = 0; row < 6; row++)
        {
            LinearLayout line = new LinearLayout(this);
            for (int index : new int[]{row, 6 + row})
            {
                TextView cell = new TextView(this);
                // The generated id is what isViewLocked uses to track the cell.
                cell.setId(View.generateViewId());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(20f);
                cell.setPadding(8, 24, 8, 24);
                cell.setOnTouchListener(new ViewTouchListener(this, 0));
                cells[index] = cell;
                // A width of 0 with weight 1 gives each of the two cells half of the row.
                line.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
            board.addView(line);
        }
        onViewsReady();
    }

    // A new board: six other words, nothing picked or locked.
    @Override
    public boolean reloadData()
    {
        if (!super.reloadData())
        {
            return false;
        }
        ArrayList<PinyinItem> words = new ArrayList<>(ModuleProvider.dictionaryModule().words(this));
        Collections.shuffle(words, random);
        // Needs at least six words. With fewer, subList(0, 6) throws IndexOutOfBoundsException.
        pairs = new ArrayList<>(words.subList(0, 6));
        ArrayList<PinyinItem> shuffled = new ArrayList<>(pairs);
        // A second shuffle means the pinyin column does not follow hanzi order, though some rows
        // can still line up by chance.
        Collections.shuffle(shuffled, random);
        lockedIds.clear();
        mismatchedIds.clear();
        selectedViews.clear();
        firstSelection = "";
        secondSelection = "";
        // A fresh array, so the last board's pair and mistake counts never carry over.
        roundCounts = new int[2];
        for (int index = 0; index < 12; index++)
        {
            TextView cell = cells[index];
            // Cells 0 to 5 take pairs in order, and cells 6 to 11 take the shuffled copy at index
            // minus 6. For example, cell 9 shows the pinyin of shuffled.get(3).
            cell.setText(index < 6 ? pairs.get(index).hanzi : getExpectedText(shuffled.get(index - 6)));
            cell.setTextColor(defaultTextColor);
            // Restores full opacity on cells that were dimmed to 0.4 as matched on the last board.
            cell.setAlpha(1f);
            applyBackground(cell, defaultBackgroundRes);
        }
        return true;
    }

    @Override
    public boolean isInteractionEnabled()
    {
        return super.isInteractionEnabled() && !resultCard.shown;
    }

    // Whether the cell is locked; with lock set it stays locked from now on.
    public boolean isViewLocked(int id, boolean lock)
    {
        // With lock set, Set.add returns false when the id was already present, so the result
        // still answers "was it locked before". Without lock, the set is only read.
        return lock ? !lockedIds.add(id) : lockedIds.contains(id);
    }

    public void applyBackground(View view, int drawableId)
    {
        view.setBackgroundResource(drawableId);
    }

    // TRUE on the hanzi side, FALSE on the pinyin side, null for a view that is no cell.
    public Boolean getSide(TextView view)
    {
        Integer index = getCellIndex(view);
        // For example, cell 3 gives TRUE and cell 9 gives FALSE.
        return index == null ? null : index < 6;
    }

    public Integer getCellIndex(TextView view)
    {
        // A reference search over the twelve cells. A view that is not on the board gives -1,
        // which becomes null.
        int index = Arrays.asList(cells).indexOf(view);
        return index < 0 ? null : index;
    }

    public String getExpectedText(PinyinItem item)
    {
        return item.pinyin;
    }

    // The picked cells stay locked and the word counts as learned, unless it was mismatched on
    // this board.
    public void onPairMatched(int id, PinyinItem item, Object source)
    {
        for (View view : selectedViews)
        {
            isViewLocked(view.getId(), true);
            view.setAlpha(0.4f);
        }
        clearSelection();
        ModuleProvider.dictionaryModule().record(this, item, !mismatchedIds.contains(item.id));
        roundCounts[0]++;
        // pairs holds six words, so the card opens on the sixth match.
        if (roundCounts[0] == pairs.size())
        {
            int mistakes = roundCounts[1];
            // The score is the integer percentage of right attempts. For example, 6 pairs and 2
            // mistakes give 100 * 6 / 8 = 75, and a board without mistakes gives 100.
            resultCard.show(this, getString(R.string.board_result_title), getString(R.string.board_result_pairs, roundCounts[0]), getString(R.string.board_result_mistakes, mistakes), 100 * roundCounts[0] / (roundCounts[0] + mistakes));
        }
    }

    // The hanzi's word counts as failed; the picks are shown as normal again.
    public void onPairMismatched(Object source, int pairId, int position, String label)
    {
        // The mistake is charged to the board word whose id equals pairId. An id not on the board
        // records nothing, but the mistake is still counted.
        for (PinyinItem item : pairs)
        {
            if (item.id == pairId)
            {
                mismatchedIds.add(item.id);
                ModuleProvider.dictionaryModule().record(this, item, false);
            }
        }
        roundCounts[1]++;
        // The picks are copied before clearSelection empties the list, so the runnable of kind 1
        // still receives the picked views.
        ArrayList<View> picked = new ArrayList<>(selectedViews);
        clearSelection();
        new ViewListRunnable(picked, this, 1).run();
        // The label is shown only when PurchaseManager reports messages as enabled.
        if (PurchaseManager.isMessagesEnabled(this))
        {
            showMessage(this, null, label, 1500L, false, true, null, false, 32);
        }
    }

    /**
     * Runs after both outcomes, so the next touch starts a fresh pair.
     */
    private void clearSelection()
    {
        firstSelection = "";
        secondSelection = "";
        selectedViews.clear();
    }
}
