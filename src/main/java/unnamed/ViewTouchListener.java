/*
 * Shared touch handler whose mode chooses which screen the target activity is cast to: 0 a board
 * pairing game, 1 a flashcard list, 2 a plain state reset, 3 a course menu, 4 a dictionary
 * multi-option game, and any other value a starred list. Every branch except mode 2 reacts to a
 * press, stops when the screen reports interaction disabled, and may play the same short vibration
 * when vibration is enabled. The board branch tracks two picks through firstSelection,
 * secondSelection and selectedViews held on the view and then reports a match or a mismatch. The
 * starred branch steps a stored sort order forward and reloads the list.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cyrodor.baselibrary.mvp.view.course.CourseMenuView;
import com.cyrodor.baselibrary.mvp.view.dictionaryapp.MultiOptionGameDictionaryAppView;
import com.cyrodor.baselibrary.mvp.view.flashcard.FlashcardListView;
import com.cyrodor.baselibrary.mvp.view.games.words.BoardGameView;
import com.cyrodor.baselibrary.mvp.view.starred.StarredListView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import es.cyrodor.hsk6.R;

public final class ViewTouchListener implements View.OnTouchListener {
    /**
     * Chooses the branch in onTouch; 0 to 4 have their own branches and every other value falls to
     * the starred-list branch.
     */
    public final int mode;
    /**
     * Cast to the concrete screen class of the chosen branch, so the mode must match the activity
     * passed in or a ClassCastException follows.
     */
    public final GameActivity target;

    public ViewTouchListener(GameActivity activity, int mode) {
        this.mode = mode;
        this.target = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0:
                BoardGameView boardGameView = (BoardGameView) target;
                // Only a press is handled, and every path through this branch returns false, so
                // the event is never consumed here.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (!boardGameView.isInteractionEnabled()) {
                        return false;
                    }
                    // A locked cell ignores the press completely.
                    if (!boardGameView.isViewLocked(view.getId(), false)) {
                        ArrayList selectedViews = boardGameView.selectedViews;
                        // Pressing a cell whose text equals the first pick deselects it: both
                        // picks and the list are cleared, the cell gets its plain background and
                        // default text colour, and the press ends after the vibration.
                        if (boardGameView.firstSelection.length() > 0) {
                            TextView v = (TextView) view;
                            String viewVal = v.getText().toString();
                            String str = boardGameView.firstSelection;
                            if (viewVal.equals(str)) {
                                boardGameView.firstSelection = "";
                                boardGameView.secondSelection = "";
                                selectedViews.clear();
                                boardGameView.applyBackground(view, R.drawable.board_cell);
                                v.setTextColor(boardGameView.defaultTextColor);
                                // The waveform timings 0, 30, 20, 30 ms with amplitudes 0, 150, 0,
                                // 150 give two 30 ms pulses 20 ms apart, and repeat index -1 plays
                                // them once.
                                if (PurchaseManager.isVibrationEnabled(boardGameView)) {
                                    Object systemService = boardGameView.getSystemService("vibrator");
                                    ((Vibrator) systemService).vibrate(VibrationEffect.createWaveform(new long[]{0, 30, 20, 30}, new int[]{0, 150, 0, 150}, -1));
                                }
                                return false;
                            }
                        }
                        // Otherwise the cell is shown as selected, and defaultBackgroundRes
                        // records the plain cell drawable.
                        boardGameView.defaultBackgroundRes = R.drawable.board_cell;
                        boardGameView.applyBackground(view, R.drawable.board_cell_selected);
                        TextView selectedView = (TextView) view;
                        selectedView.setTextColor(boardGameView.accentColor);
                        // The text fills firstSelection when it is empty and otherwise
                        // secondSelection, which replaces any earlier second pick.
                        if (boardGameView.firstSelection.length() == 0) {
                            boardGameView.firstSelection = selectedView.getText().toString();
                        } else {
                            boardGameView.secondSelection = selectedView.getText().toString();
                        }
                        if (PurchaseManager.isVibrationEnabled(boardGameView)) {
                            Object systemService = boardGameView.getSystemService("vibrator");
                            ((Vibrator) systemService).vibrate(VibrationEffect.createWaveform(new long[]{0, 30, 20, 30}, new int[]{0, 150, 0, 150}, -1));
                        }
                        // The list is cleared only when it already holds three or more views, so
                        // after the add it holds one to three; the pair checks below read only its
                        // last two entries.
                        if (selectedViews.size() > 2) {
                            selectedViews.clear();
                        }
                        selectedViews.add(view);

                        // Both picks must be non-empty before the last two views are compared as a
                        // pair.
                        boolean bothSelected = boardGameView.firstSelection.length() > 0 && boardGameView.secondSelection.length() > 0;

                        if (bothSelected) {
                            // Two picks from the same side start a new selection instead of being checked as a pair.
                            boolean sameSide = false;
                            if (selectedViews.size() >= 2) {
                                Object previousObj = selectedViews.get(selectedViews.size() - 2);
                                TextView previousView = (TextView) previousObj;

                                Object lastObj = selectedViews.get(selectedViews.size() - 1);
                                TextView lastView = (TextView) lastObj;

                                // If either view's side is null, sameSide stays false and the pair
                                // goes on to be checked.
                                Boolean previousSide = boardGameView.getSide(previousView);
                                Boolean lastSide = boardGameView.getSide(lastView);
                                if (previousSide != null && lastSide != null) {
                                    sameSide = previousSide.equals(lastSide);
                                }
                            }
                            if (sameSide) {
                                boardGameView.firstSelection = "";
                                boardGameView.secondSelection = "";
                                // The views are copied before the clear, so the runnable posted
                                // for 175 ms later on the main looper still receives them while
                                // selectedViews is already empty for new picks.
                                ArrayList pendingViews = new ArrayList();
                                pendingViews.addAll(selectedViews);
                                selectedViews.clear();
                                new Handler(Looper.getMainLooper()).postDelayed(new ViewListRunnable(pendingViews, boardGameView, 1), 175L);
                            } else {
                                // The last two views give cell indices, BoardPairs.pairIndexOf
                                // maps that pair of cells to a position, and the item at that
                                // position in pairs is kept only if its expected text equals the
                                // text of the compared view.
                                Object previousCandidate = CollectionsKt.getOrNull(selectedViews, selectedViews.size() - 2);
                                Object lastCandidate = CollectionsKt.lastOrNull(selectedViews);
                                PinyinItem matchedPair = null;
                                if (previousCandidate != null && lastCandidate != null) {
                                    TextView previousTextView = (TextView) previousCandidate;
                                    TextView lastTextView = (TextView) lastCandidate;

                                    Integer previousIndex = boardGameView.getCellIndex(previousTextView);
                                    if (previousIndex != null) {
                                        int previousCell = previousIndex;
                                        Integer lastIndex = boardGameView.getCellIndex(lastTextView);
                                        if (lastIndex != null) {
                                            Integer pairIndex = BoardPairs.pairIndexOf(previousCell, lastIndex);
                                            if (pairIndex != null) {
                                                int pairPosition = pairIndex;
                                                ArrayList pairs = boardGameView.pairs;
                                                // The assignment sits inside the condition:
                                                // matchedPair is set only when pairs exists, and
                                                // getOrNull yields null for a position out of range.
                                                if (pairs != null && (matchedPair = (PinyinItem) CollectionsKt.getOrNull(pairs, pairPosition)) != null) {
                                                    // The later view is compared when the earlier cell
                                                    // is below 6, otherwise the earlier view is; for
                                                    // example, cells 2 then 8 compare cell 8, and cells
                                                    // 8 then 2 also compare cell 8.
                                                    TextView v = previousCell < 6 ? lastTextView : previousTextView;
                                                    String text = v.getText().toString();
                                                    String expectedText = boardGameView.getExpectedText(matchedPair);

                                                    // A null expected text counts as no match.
                                                    if (expectedText == null || !text.equals(expectedText)) {
                                                        matchedPair = null;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                if (matchedPair != null) {
                                    // A match passes both the item's id and the item itself to
                                    // onPairMatched.
                                    boardGameView.onPairMatched(matchedPair.id, matchedPair, null);
                                } else {
                                    // The mismatch path repeats the same lookup only to get an id
                                    // to report, without the text check; pairId stays null if any
                                    // step fails.
                                    Object previousEntry = CollectionsKt.getOrNull(selectedViews, selectedViews.size() - 2);
                                    Object lastEntry = CollectionsKt.lastOrNull(selectedViews);

                                    Integer pairId = null;

                                    if (previousEntry != null && lastEntry != null) {
                                        TextView previousTextView = (TextView) previousEntry;
                                        TextView lastTextView = (TextView) lastEntry;

                                        Integer previousIndex = boardGameView.getCellIndex(previousTextView);
                                        if (previousIndex != null) {
                                            int previousCell = previousIndex;
                                            Integer lastIndex = boardGameView.getCellIndex(lastTextView);
                                            if (lastIndex != null) {
                                                Integer pairIndex = BoardPairs.pairIndexOf(previousCell, lastIndex);
                                                if (pairIndex != null) {
                                                    int pairPosition = pairIndex;
                                                    ArrayList pairs = boardGameView.pairs;

                                                    if (pairs != null) {
                                                        PinyinItem pair = (PinyinItem) CollectionsKt.getOrNull(pairs, pairPosition);
                                                        if (pair != null) {
                                                            pairId = pair.id;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // A missing id is reported as 0, and the text is the two picks
                                    // joined by " - ", so picks "a" and "b" give "a - b".
                                    boardGameView.onPairMismatched(null, pairId != null ? pairId.intValue() : 0, -1, boardGameView.firstSelection + " - " + boardGameView.secondSelection);
                                }
                            }
                        }
                    }
                }
                return false;
            case 1:
                FlashcardListView flashcardListView = (FlashcardListView) target;
                // Actions other than a press return false; an accepted press, or one blocked
                // because interaction is disabled, returns true and is consumed.
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                if (!flashcardListView.isInteractionEnabled()) {
                    return true;
                }
                // Only the first touch raises the delay to 500 ms, and clearing firstTouch means
                // later touches keep the holder's initial value.
                LongHolder delay = new LongHolder();
                if (flashcardListView.firstTouch) {
                    flashcardListView.firstTouch = false;
                    delay.value = 500L;
                }

                AnimationLoader.play(flashcardListView.animationView, flashcardListView.accentColor, flashcardListView.accentColor, 2.0f, 48);
                if (PurchaseManager.isVibrationEnabled(flashcardListView)) {
                    Object systemService = flashcardListView.getSystemService("vibrator");
                    ((Vibrator) systemService).vibrate(VibrationEffect.createWaveform(new long[]{0, 30, 20, 30}, new int[]{0, 150, 0, 150}, -1));
                }
                // An earlier touch job is cancelled before the new one launches, so touchJob
                // tracks at most one; the delay holder is passed into the new SuspendTask.
                CancellableTask previousJob = flashcardListView.touchJob;
                if (previousJob != null) {
                    previousJob.cancel(null);
                }
                flashcardListView.touchJob = Coroutines.launch(flashcardListView.scope, null, null, new SuspendTask(delay, flashcardListView, null, 10), 3);
                return true;
            case 2:
                // This mode acts on release instead of press and consumes every event, whatever
                // its action.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                // initialState is restored only when resetting by touch is enabled and no reset is
                // already running; applyState then puts it into effect.
                if (target.touchResetEnabled && !target.resetInProgress) {
                    target.currentState = target.initialState;
                    target.applyState();
                }
                return true;
            case 3:
                CourseMenuView courseMenuView = (CourseMenuView) target;
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                if (!courseMenuView.isInteractionEnabled()) {
                    return true;
                }
                if (PurchaseManager.isVibrationEnabled(courseMenuView)) {
                    Object systemService = courseMenuView.getSystemService("vibrator");
                    ((Vibrator) systemService).vibrate(VibrationEffect.createWaveform(new long[]{0, 30, 20, 30}, new int[]{0, 150, 0, 150}, -1));
                }
                // The course menu action runs through DelayedAction 300 ms later on the main
                // looper, after the vibration.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(13, courseMenuView), 300L);
                return true;
            case 4:
                MultiOptionGameDictionaryAppView multiOptionGameDictionaryAppView = (MultiOptionGameDictionaryAppView) target;
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                if (!multiOptionGameDictionaryAppView.isInteractionEnabled()) {
                    return true;
                }
                AnimationLoader.play(multiOptionGameDictionaryAppView.actionView, multiOptionGameDictionaryAppView.primaryColor, multiOptionGameDictionaryAppView.secondaryColor, 0.0f, 56);
                if (PurchaseManager.isVibrationEnabled(multiOptionGameDictionaryAppView)) {
                    Object systemService = multiOptionGameDictionaryAppView.getSystemService("vibrator");
                    ((Vibrator) systemService).vibrate(VibrationEffect.createWaveform(new long[]{0, 30, 20, 30}, new int[]{0, 150, 0, 150}, -1));
                }
                // When an upgrade is required, the upgrade dialog is shown in place of a new
                // round.
                if (DictionaryAccess.requiresUpgrade(multiOptionGameDictionaryAppView)) {
                    DialogLauncher.showUpgrade(multiOptionGameDictionaryAppView);
                } else {
                    multiOptionGameDictionaryAppView.startRound(true);
                }
                return true;
            default:
                StarredListView starredListView = (StarredListView) target;
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                if (!starredListView.isInteractionEnabled()) {
                    return true;
                }

                AnimationLoader.play(starredListView.animationView, starredListView.accentColor, starredListView.accentColor, 2.0f, 48);

                // This branch reads the vibration setting and the service through the touched
                // view's context, not through the activity.
                Context context = view.getContext();
                if (PurchaseManager.isVibrationEnabled(context)) {
                    Object systemService = context.getSystemService("vibrator");
                    ((Vibrator) systemService).vibrate(VibrationEffect.createWaveform(new long[]{0, 30, 20, 30}, new int[]{0, 150, 0, 150}, -1));
                }
                // Without a stored order the current order counts as 5.
                int order = 5;
                if (DialogLauncher.contains(starredListView, "KEY_ORDER_STARRED_LIST")) {
                    order = DialogLauncher.getInt(starredListView, "KEY_ORDER_STARRED_LIST");
                }
                // Cycle to the next sort order, wrapping back to the first one.
                int out;
                // Any value outside 5 to 9, including 10, maps to 5; for example 9 becomes 10 and
                // 10 becomes 5.
                switch (order) {
                    case 5:
                        out = 6;
                        break;
                    case 6:
                        out = 7;
                        break;
                    case 7:
                        out = 8;
                        break;
                    case 8:
                        out = 9;
                        break;
                    case 9:
                        out = 10;
                        break;
                    default:
                        out = 5;
                        break;
                }
                // A failed write is only logged; the order is read again below, so the message and
                // the reload follow whatever value is actually stored.
                try {
                    new PreferenceStore(starredListView, "MODULE_PREFERENCES").putInt(out, "KEY_ORDER_STARRED_LIST");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int currentOrder = 5;
                if (DialogLauncher.contains(starredListView, "KEY_ORDER_STARRED_LIST")) {
                    currentOrder = DialogLauncher.getInt(starredListView, "KEY_ORDER_STARRED_LIST");
                }
                // Order 5, and any value not listed, shows the newest-first message.
                int messageRes = R.string.starred_order_newest;
                switch (currentOrder) {
                    case 6:
                        messageRes = R.string.starred_order_oldest;
                        break;
                    case 7:
                        messageRes = R.string.starred_order_pinyin_ascending;
                        break;
                    case 8:
                        messageRes = R.string.starred_order_pinyin_descending;
                        break;
                    case 9:
                        messageRes = R.string.starred_order_level_ascending;
                        break;
                    case 10:
                        messageRes = R.string.starred_order_level_descending;
                        break;
                    default:
                        break;
                }
                String string = starredListView.getString(messageRes);
                // The message is shown for 1500 ms only when messages are enabled, but the list is
                // reloaded either way.
                if (PurchaseManager.isMessagesEnabled(starredListView)) {
                    GameActivity.showMessage(starredListView, null, string, 1500L, false, false, null, false, 32);
                }
                starredListView.reloadList();
                return true;
        }
    }
}
