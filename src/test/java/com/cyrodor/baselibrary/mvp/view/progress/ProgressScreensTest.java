/*
 * Robolectric tests for the progress screens: the main progress screen, the learned and failed
 * word lists, and the achievements screen. Each test records answers through the dictionary module
 * and starts a screen with start(), which marks the tutorials as seen and drains the main looper.
 * It then checks texts found anywhere in the view tree, header titles, the loading layout's
 * visibility and the last analytics screen_view event. The level fields on Hsk6Application are
 * static and shared by every test, so resetLevel puts them back after each one.
 */
package com.cyrodor.baselibrary.mvp.view.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrodor.baselibrary.mvp.view.gamification.GamificationView;

import es.cyrodor.hsk6.Hsk6Application;
import es.cyrodor.hsk6.R;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AnalyticsManager;
import unnamed.AnalyticsService;
import unnamed.DictionaryAccess;
import unnamed.ModuleProvider;
import unnamed.PinyinItem;
import unnamed.PurchaseManager;

@RunWith(RobolectricTestRunner.class)
public class ProgressScreensTest {
    /**
     * Answers recorded through this module are what the screens later read back as learned or
     * failed words.
     */
    private final DictionaryAccess dictionary = ModuleProvider.dictionaryModule();

    @After
    public void resetLevel() {
        // These fields are static and outlive the test, so without this reset a level set by one
        // test would change the headers that later tests check.
        Hsk6Application.hskLevel = 6;
        Hsk6Application.isHsk30 = false;
    }

    // Starts the screen with its tutorial already seen, so no dialog blocks the clicks.
    private <T extends Activity> T start(Class<T> screen) {
        // commit() writes synchronously, so the flags are stored before the activity reads them
        // during setup.
        PurchaseManager.preferences(RuntimeEnvironment.getApplication()).edit().putBoolean("TUTORIAL_PROGRESO", true)
                .putBoolean("TUTORIAL_HSK_PROGRESS", true).putBoolean("TUTORIAL_COMMON_MISTAKES", true).commit();
        // setup() drives the activity through create, start, resume and visible; the looper idle
        // that follows runs work the screen posted while starting.
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * findViewsWithText matches a TextView whose text contains the string, ignoring case, so
     * "Learned words: 1" would also be found in "Learned words: 10".
     */
    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Takes the newest logged event and fails with an index error if nothing was logged; the
     * result reads like "screen_view course_words_failed_view".
     */
    private static String lastScreenView() {
        AnalyticsService service = AnalyticsManager.getInstance().host.service;
        AnalyticsService.LoggedEvent event = service.loggedEvents.get(service.loggedEvents.size() - 1);
        return event.name + " " + event.params.getString("screen_name");
    }

    private static String header(Activity activity) {
        return ((TextView) activity.findViewById(R.id.header_title)).getText().toString();
    }

    @Test
    public void progressHeaderHasTheLevelSuffix() {
        // Level 3 with isHsk30 set is expected to give the header suffix "(3.0)".
        Hsk6Application.hskLevel = 3;
        Hsk6Application.isHsk30 = true;
        assertEquals("My progress (3.0)", header(start(ProgressView.class)));
    }

    @Test
    public void progressButtonsOpenTheirScreens() {
        ProgressView view = start(ProgressView.class);
        // The two arrays are index-aligned: clicking button i must start screen i.
        int[] buttons = {R.id.custom_button_param_1, R.id.custom_button_param_2, R.id.custom_button_param_3};
        Class<?>[] screens = {MasteryOfWordsView.class, MistakesView.class, GamificationView.class};
        for (int i = 0; i < buttons.length; i++) {
            LottieAnimationView button = view.findViewById(buttons[i]);
            // Lottie's direct executor (surefire's argLine) has loaded the animation already.
            assertNotNull(button.getComposition());
            button.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started.
            assertEquals(screens[i].getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void progressLoadShowsTheCountsAndHidesTheSpinner() throws Exception {
        // The word is recorded before the screen starts, so the first load already counts it.
        dictionary.record(RuntimeEnvironment.getApplication(), dictionary.words(RuntimeEnvironment.getApplication()).get(0), true);
        ProgressView view = start(ProgressView.class);
        // Waits for an empty task on the screen's scope, then idles the looper so results posted
        // back to the main thread are applied before the checks.
        view.scope.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.findViewById(R.id.loading_layout).getVisibility());
        assertTrue(shows(view, "Learned words: 1"));
    }

    @Test
    public void learnedListShowsAWordRecordedSince() {
        MasteryOfWordsView view = start(MasteryOfWordsView.class);
        // The word is recorded after the screen has started, so it only shows up if reloadWords
        // reads the records again.
        PinyinItem word = dictionary.words(view).get(1);
        dictionary.record(view, word, true);
        view.reloadWords();
        assertTrue(shows(view, word.hanzi + "  " + word.pinyin));
        assertEquals("Learned words (2.0)", header(view));
        assertEquals(View.GONE, view.findViewById(R.id.buttons).getVisibility());
        assertEquals("screen_view course_words_learned_view", lastScreenView());
    }

    @Test
    public void mistakesRefreshShowsAFailedWord() {
        MistakesView view = start(MistakesView.class);
        PinyinItem word = dictionary.words(view).get(2);
        dictionary.record(view, word, false);
        // Recording alone does not change the list; this call makes the screen refresh.
        view.onDataChanged(true, false);
        assertTrue(shows(view, word.hanzi + "  " + word.pinyin));
        assertEquals("screen_view course_words_failed_view", lastScreenView());
    }

    @Test
    public void emptyListSaysSoAndHidesTheSpinner() {
        MistakesView view = start(MistakesView.class);
        // No failure has been recorded in this test, so the list starts empty.
        assertTrue(shows(view, "No words here yet."));
        assertEquals(View.GONE, view.findViewById(R.id.loading_layout).getVisibility());
    }

    @Test
    public void achievementsFollowTheLearnedWords() {
        // One learned word reaches the first achievement but not the one that needs 10.
        dictionary.record(RuntimeEnvironment.getApplication(), dictionary.words(RuntimeEnvironment.getApplication()).get(0), true);
        GamificationView view = start(GamificationView.class);
        assertTrue(shows(view, "Reached: 1 words learned"));
        assertTrue(shows(view, "Locked: learn 10 words"));
    }
}
