/*
 * Robolectric tests of two word games and of the rating prompt. The stroke-count game is played by
 * clicking a right or wrong option, and the pinyin game by using the help animation and typing
 * answers. The prompt test walks the launch count, the activity's pause and resume, and other
 * dialogs through the cases where the prompt must or must not show. Time moves only through
 * idle(ms), which runs the main-looper work due within that span, so delayed steps happen exactly
 * when a test idles past them.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.cyrodor.baselibrary.mvp.view.games.words.StrokeCountGameView;
import com.cyrodor.baselibrary.mvp.view.games.words.WritePinyinGameView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameViewTaskTest {
    private static void idle(long ms) {
        // Moves the looper clock forward by ms and runs everything due by then; idle(0) runs only
        // work that is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Clicks the first option whose text equals the stroke count, or with right false the first
     * one that differs, and clicks nothing if none fits.
     */
    private static void answer(StrokeCountGameView screen, boolean right) {
        for (int i = 0; i < screen.optionsLayout.getChildCount(); i++) {
            Button option = (Button) screen.optionsLayout.getChildAt(i);
            if (option.getText().toString().equals(String.valueOf(screen.currentItem.strokes)) == right) {
                option.performClick();
                break;
            }
        }
        // The 600 ms let the delayed step after an answer run, which starts the next round or ends
        // the game.
        idle(600);
    }

    @Test
    public void strokeAnswerStartsNextRoundOrEndsGame() {
        StrokeCountGameView screen = Robolectric.buildActivity(StrokeCountGameView.class).setup().get();
        PinyinItem first = screen.currentItem;
        answer(screen, true);
        PinyinItem second = screen.currentItem;
        assertNotSame(first, second);
        assertEquals(second.hanzi, screen.characterText.getText().toString());
        // A right answer deals a new round with three options.
        assertEquals(3, screen.optionsLayout.getChildCount());
        answer(screen, false);
        assertSame(second, screen.currentItem);
        // A wrong answer ends the game: the current item stays, the options are removed and the
        // score of 1 counts the earlier right answer.
        assertEquals(0, screen.optionsLayout.getChildCount());
        assertEquals("Game over: " + second.hanzi + " has " + second.strokes + " strokes. Score: 1", screen.resultText.getText().toString());
    }

    @Test
    public void pinyinHelpRevealsAndNewWordResets() {
        WritePinyinGameView screen = Robolectric.buildActivity(WritePinyinGameView.class).setup().get();
        // Runs work posted during setup so the first word is on screen.
        idle(0);
        PinyinItem first = screen.currentItem;
        assertEquals(first.hanzi, screen.characterText.getText().toString());
        assertEquals(first.pinyin, screen.pinyinText.getText().toString());
        assertEquals(View.INVISIBLE, screen.pinyinText.getVisibility());
        screen.helpButton.performClick();
        // The help animation is loaded at once (Lottie's direct executor), then played through.
        idle(2000);
        // A progress of 1 means the help animation has played to its end within the 2000 ms.
        assertEquals(1f, screen.helpButton.getProgress(), 0f);
        assertEquals(View.VISIBLE, screen.pinyinText.getVisibility());
        assertFalse(screen.helpButton.isClickable());
        // Once used, the help button stays unclickable and dimmed to 0.8 until the next word
        // restores it.
        assertEquals(0.8f, screen.helpButton.getAlpha(), 0f);

        screen.answerInput.setText(first.pinyin);
        screen.checkButton.performClick();
        idle(0);
        assertNotSame(first, screen.currentItem);
        assertEquals(screen.currentItem.hanzi, screen.characterText.getText().toString());
        assertEquals(screen.currentItem.pinyin, screen.pinyinText.getText().toString());
        assertEquals(View.INVISIBLE, screen.pinyinText.getVisibility());
        assertTrue(screen.helpButton.isClickable());
        assertEquals(1f, screen.helpButton.getAlpha(), 0f);

        // Every word written: the texts are cleared.
        screen.words.clear();
        screen.answerInput.setText(screen.currentItem.pinyin);
        screen.checkButton.performClick();
        idle(0);
        assertEquals("", screen.characterText.getText().toString());
        assertEquals("", screen.pinyinText.getText().toString());
        assertFalse(screen.answerInput.isEnabled());
    }

    @Test
    public void ratingPromptOnlyWhenItsConditionsHold() {
        // Frames at the clock's pace, so a shown dialog's scroll bars fade out in time.
        ShadowChoreographer.setPaused(true);
        // Resets the static flag so a prompt scheduled by an earlier test is not counted here.
        AppUtils.promptScheduled = false;
        // Clears the stored launch count and any earlier refusal, so the prompt's conditions start
        // from nothing.
        PurchaseManager.preferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        ActivityController<StrokeCountGameView> controller = Robolectric.buildActivity(StrokeCountGameView.class).setup();
        StrokeCountGameView screen = controller.get();
        idle(2000);
        assertNull("no launch counted yet", ShadowDialog.getLatestDialog());
        PurchaseManager.countLaunch(screen);
        // The activity ends up paused, so the delay passes while it is in the background.
        controller.pause().resume().pause();
        idle(2000);
        assertNull("in the background", ShadowDialog.getLatestDialog());
        controller.resume();
        // Shows another dialog first to check that the prompt is not stacked on top of it.
        DialogLauncher.showUpgrade(screen);
        idle(2000);
        // Only the upgrade dialog has been shown; the prompt was held back.
        assertEquals("a dialog is already shown", 1, ShadowDialog.getShownDialogs().size());
        screen.dialog.dismiss();
        controller.pause().resume();
        idle(2000);
        assertTrue(screen.isDialogVisible());
        ((AlertDialog) screen.dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        controller.pause().resume();
        idle(2000);
        assertFalse("never again", screen.isDialogVisible());
        // Two dialogs in all: the upgrade dialog and a single rating prompt.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
