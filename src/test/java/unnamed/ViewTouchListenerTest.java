/*
 * Robolectric tests of touch handling on several screens: the pinyin matching board, flashcards,
 * the course menu, the paid and unpaid dictionary game, and the starred list's order cycle.
 * touch() sends a synthetic MotionEvent straight to a view, so its listener runs without any
 * layout hit testing. Board tests find the pinyin cell of a pair with pinyinCell and check what
 * was saved with recorded. Timed steps are reached by advancing the main looper's clock. The
 * premium flag is static, so unpaid() resets it after each test.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrodor.baselibrary.mvp.view.course.CourseMenuView;
import com.cyrodor.baselibrary.mvp.view.dictionaryapp.MultiOptionGameDictionaryAppView;
import com.cyrodor.baselibrary.mvp.view.flashcard.FlashcardListView;
import com.cyrodor.baselibrary.mvp.view.games.words.BoardGameView;
import com.cyrodor.baselibrary.mvp.view.starred.StarredListView;

import es.cyrodor.hsk6.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewTouchListenerTest {
    @After
    public void unpaid() {
        // The premium flag would otherwise carry over into the next test.
        PurchaseManager.setPremium(false);
    }

    private static void touch(View view, int action) {
        // The event has down and event time 0, position 0,0 and no meta state; only the action
        // matters to the listeners under test.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    // The pinyin cell holding the pair's pinyin, or with match false one holding another.
    private static TextView pinyinCell(BoardGameView board, int pair, boolean match) {
        // Cells 6 to 11 hold the pinyin side, while cells 0 to 5 hold each pair's other side; the
        // result is null when no cell fits.
        for (int index = 6; index < 12; index++) {
            if (board.cells[index].getText().toString().equals(board.pairs.get(pair).pinyin) == match) {
                return board.cells[index];
            }
        }
        return null;
    }

    private static boolean recorded(BoardGameView board, String key, int pair) {
        // True when the pair's item is in the list the dictionary module recorded under key.
        return ModuleProvider.dictionaryModule().recorded(board, key).contains(board.pairs.get(pair));
    }

    @Test
    public void boardMatchesPairsThenItsResultCardHidesAndANewBoardFollows() {
        BoardGameView board = Robolectric.buildActivity(BoardGameView.class).setup().get();
        // Matching all six pairs locks every cell, records each pair as learned and completes the
        // board.
        for (int pair = 0; pair < 6; pair++) {
            touch(board.cells[pair], MotionEvent.ACTION_DOWN);
            touch(pinyinCell(board, pair, true), MotionEvent.ACTION_DOWN);
            assertTrue(board.isViewLocked(board.cells[pair].getId(), false));
            assertTrue(board.isViewLocked(pinyinCell(board, pair, true).getId(), false));
            assertTrue(recorded(board, DictionaryAccess.LEARNED, pair));
        }
        View card = board.findViewById(R.id.result_container);
        assertEquals(View.VISIBLE, card.getVisibility());
        board.findViewById(R.id.result_button).performClick();
        assertEquals(View.GONE, card.getVisibility());
        ArrayList pairs = board.pairs;
        // The new board comes 350 ms after the result button: at 349 ms the old list is still
        // there and one more ms replaces it, with a new list object rather than the old one
        // refilled.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(349));
        assertSame(pairs, board.pairs);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNotSame(pairs, board.pairs);
        assertFalse(board.isViewLocked(board.cells[0].getId(), false));
    }

    @Test
    public void boardMismatchRecordsTheHanziFailedEvenWhenMatchedLater() {
        BoardGameView board = Robolectric.buildActivity(BoardGameView.class).setup().get();
        // Picked before any touch: a pinyin cell that does not belong to pair 0.
        TextView other = pinyinCell(board, 0, false);
        touch(board.cells[0], MotionEvent.ACTION_DOWN);
        touch(other, MotionEvent.ACTION_DOWN);
        // A mismatch records the pair as failed, clears the selection and gives the wrong cell
        // back its colour and unlocked state.
        assertTrue(recorded(board, DictionaryAccess.FAILED, 0));
        assertEquals("", board.firstSelection);
        assertTrue(board.selectedViews.isEmpty());
        assertEquals(board.defaultTextColor, other.getCurrentTextColor());
        assertFalse(board.isViewLocked(other.getId(), false));
        touch(board.cells[0], MotionEvent.ACTION_DOWN);
        touch(pinyinCell(board, 0, true), MotionEvent.ACTION_DOWN);
        // A later right match does not turn the failure into a learned word.
        assertTrue(recorded(board, DictionaryAccess.FAILED, 0));
        assertFalse(recorded(board, DictionaryAccess.LEARNED, 0));
    }

    @Test
    public void boardSameSidePicksAndARepeatedPickStartAgain() {
        BoardGameView board = Robolectric.buildActivity(BoardGameView.class).setup().get();
        touch(board.cells[0], MotionEvent.ACTION_DOWN);
        // Two picks on the same side cancel the selection; the second cell flashes the accent
        // colour for 175 ms and then returns to default.
        touch(board.cells[1], MotionEvent.ACTION_DOWN);
        assertEquals("", board.firstSelection);
        assertEquals(board.accentColor, board.cells[1].getCurrentTextColor());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(175));
        assertEquals(board.defaultTextColor, board.cells[1].getCurrentTextColor());
        touch(board.cells[2], MotionEvent.ACTION_DOWN);
        assertEquals(board.accentColor, board.cells[2].getCurrentTextColor());
        // Touching the selected cell again deselects it and records no failure.
        touch(board.cells[2], MotionEvent.ACTION_DOWN);
        assertEquals("", board.firstSelection);
        assertEquals(board.defaultTextColor, board.cells[2].getCurrentTextColor());
        assertTrue(ModuleProvider.dictionaryModule().recorded(board, DictionaryAccess.FAILED).isEmpty());
    }

    @Test
    public void flashcardTapShowsTheNextCard() throws Exception {
        FlashcardListView cards = Robolectric.buildActivity(FlashcardListView.class).setup().get();
        CharSequence first = cards.animationView.getText();
        touch(cards.animationView, MotionEvent.ACTION_DOWN);
        // Waits on the screen's scope and then idles the looper, so the next card's text has been
        // applied before the checks.
        cards.scope.submit(() -> { }).get();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, cards.currentState);
        assertNotEquals(first, cards.animationView.getText());
    }

    @Test
    public void touchUpOnThePageGoesBackToTheFirstCard() {
        FlashcardListView cards = Robolectric.buildActivity(FlashcardListView.class).setup().get();
        CharSequence first = cards.animationView.getText();
        cards.showNextCard();
        View page = cards.findViewById(R.id.root);
        // Touch down on the page keeps the current card; only touch up goes back to the first card
        // and state 0.
        touch(page, MotionEvent.ACTION_DOWN);
        assertEquals(1, cards.currentState);
        touch(page, MotionEvent.ACTION_UP);
        assertEquals(0, cards.currentState);
        assertEquals(first, cards.animationView.getText());
    }

    @Test
    public void courseTapOpensItsLesson() {
        CourseMenuView menu = Robolectric.buildActivity(CourseMenuView.class).setup().get();
        touch(menu.findViewById(R.id.course), MotionEvent.ACTION_DOWN);
        // The lesson starts after a delay that 300 ms covers.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent lesson = shadowOf(menu).getNextStartedActivity();
        assertEquals("com.cyrodor.baselibrary.mvp.view.lessons.LessonVideoPlayerView", lesson.getComponent().getClassName());
        assertEquals("https://www.youtube.com/watch?v=HSK6Lesson1", lesson.getStringExtra("url"));
        assertEquals("HSK 6 course", lesson.getStringExtra("title"));
        assertEquals(6, lesson.getIntExtra("id", 0));
    }

    @Test
    public void dictionaryTapOffersTheUpgradeUnpaidAndANewRoundPaid() {
        MultiOptionGameDictionaryAppView game = Robolectric.buildActivity(MultiOptionGameDictionaryAppView.class).setup().get();
        CharSequence word = game.questionView.getText();
        // Unpaid, a tap opens the upgrade dialog and leaves the question as it was.
        touch(game.actionView, MotionEvent.ACTION_DOWN);
        assertTrue(game.isDialogVisible());
        assertEquals(word, game.questionView.getText());
        PurchaseManager.setPremium(true);
        // A fresh screen is built for the paid case after the flag is set.
        game = Robolectric.buildActivity(MultiOptionGameDictionaryAppView.class).setup().get();
        word = game.questionView.getText();
        // An answer closes the round's input; the new round (GameViewTask mode 1) opens it again.
        View option = ((ViewGroup) game.findViewById(R.id.options)).getChildAt(0);
        option.performClick();
        // The answer disables the option; the tap then starts a new round without a dialog,
        // changes the question and enables the option again.
        assertFalse(option.isEnabled());
        touch(game.actionView, MotionEvent.ACTION_DOWN);
        assertFalse(game.isDialogVisible());
        assertNotEquals(word, game.questionView.getText());
        assertTrue(option.isEnabled());
    }

    private static String shown(StarredListView starred) {
        ListAdapter adapter = ((ListView) starred.findViewById(R.id.starred_list)).getAdapter();
        StringBuilder hanzi = new StringBuilder();
        for (int index = 0; index < adapter.getCount(); index++) {
            // Relies on each item's text starting with its hanzi, giving one character per row in
            // list order.
            hanzi.append(adapter.getItem(index).toString().charAt(0));
        }
        return hanzi.toString();
    }

    @Test
    public void starredTapCyclesTheOrderWithItsMessageAndReloadsTheList() {
        // Three words are starred in this order; the list first shows the order that the sixth tap
        // comes back to.
        for (int id : new int[]{31, 1, 14}) {
            ModuleProvider.starredModule().star(RuntimeEnvironment.getApplication(), id);
        }
        StarredListView starred = Robolectric.buildActivity(StarredListView.class).setup().get();
        assertEquals("健爱颁", shown(starred));
        String[] messages = {"starred_order_oldest", "starred_order_pinyin_ascending", "starred_order_pinyin_descending", "starred_order_level_ascending", "starred_order_level_descending", "starred_order_newest"};
        String[] lists = {"颁爱健", "爱颁健", "健颁爱", "爱健颁", "颁健爱", "健爱颁"};
        for (int tap = 0; tap < 6; tap++) {
            touch(starred.animationView, MotionEvent.ACTION_DOWN);
            // Each tap stores the next order value, 6 to 10 and then back to 5, together with the
            // message naming that order.
            assertEquals(tap == 5 ? 5 : 6 + tap, DialogLauncher.getInt(starred, "KEY_ORDER_STARRED_LIST"));
            // The expected toast is looked up by resource name, so the test follows the app's
            // string resources.
            assertEquals(starred.getString(starred.getResources().getIdentifier(messages[tap], "string", starred.getPackageName())), ShadowToast.getTextOfLatestToast());
            assertEquals(lists[tap], shown(starred));
        }
    }
}
