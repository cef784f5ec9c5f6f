/*
 * Drives Quiz_Activity through the launcher: each test starts Main_Activity, clicks a set row and
 * builds the quiz from the intent that click started, so the extras under test are the ones
 * Main_Activity sends. Most tests use set index 1, questions 11 and 12 of the shipped database,
 * and find the right option by the question's text. They cover navigation, scoring, the result
 * dialog's retake, review and quit buttons, closing transitions, ad areas with and without a
 * network, and a chapter that fails to decrypt.
 */
package com.tordarix.bihar_gk_hindi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.tordarix.bihar_gk_hindi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    private static final int[] OPTIONS = {R.id.a0, R.id.a1, R.id.a2, R.id.a3};

    private static Main_Activity launch() {
        return Robolectric.buildActivity(Main_Activity.class).setup().get();
    }

    /** Picks set `set` (from 0) on the launcher and starts the quiz it asks for. */
    private static Quiz_Activity pick(Main_Activity main, int set) {
        shadowOf((ListView) main.findViewById(R.id.sets)).performItemClick(set);
        // getNextStartedActivity returns the intent the click queued, and setup() runs the new
        // activity through its lifecycle until it is visible.
        return Robolectric.buildActivity(Quiz_Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static RadioButton option(Quiz_Activity quiz, int i) {
        return quiz.findViewById(OPTIONS[i]);
    }

    /** The shipped set 2 holds questions 11 and 12; returns the correct option of the one shown. */
    private static int correctOption(Quiz_Activity quiz) {
        String question = text(quiz.findViewById(R.id.question));
        // Either question may be the one shown, so the right option is chosen by the question's
        // text; a question with neither phrase fails the assertTrue.
        if (question.contains("राजेंद्र प्रसाद")) {
            return 2;
        }
        assertTrue(question, question.contains("बिहार का शोक"));
        return 3;
    }

    private static int colour(View view) {
        // Reads the solid colour of the option's GradientDrawable background; a background of any
        // other type throws ClassCastException.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    private static Dialog finish(Quiz_Activity quiz) {
        quiz.findViewById(R.id.finish).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aSetOpensOnItsFirstQuestionWithItsOwnOptions() {
        Quiz_Activity quiz = pick(launch(), 1);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.quizLayout).getVisibility());
        // The toolbar shows the title, five spaces and position/size, so set 2 reads 1/2 and set 1
        // reads 1/10.
        assertEquals(quiz.getString(R.string.gk_quiz_title) + "     1/2", text(quiz.findViewById(R.id.toolbar_title)));
        String[] answers = {"जीरादेई", "कोसी"};
        // correctOption returns 2 or 3, so subtracting 2 indexes answers, and the right radio
        // button must hold that question's answer.
        assertEquals(answers[correctOption(quiz) - 2], text(option(quiz, correctOption(quiz))));

        assertEquals(quiz.getString(R.string.gk_quiz_title) + "     1/10",
                text(pick(launch(), 0).findViewById(R.id.toolbar_title)));
    }

    @Test
    public void nextAndPrevKeepPicksAndStopAtTheEnds() {
        Quiz_Activity quiz = pick(launch(), 1);
        View prev = quiz.findViewById(R.id.Prev), next = quiz.findViewById(R.id.Next);
        assertFalse(prev.isEnabled());
        option(quiz, 1).performClick();
        next.performClick();
        next.performClick();
        assertEquals(quiz.getString(R.string.gk_quiz_title) + "     2/2", text(quiz.findViewById(R.id.toolbar_title)));
        assertFalse(next.isEnabled());
        assertTrue(prev.isEnabled());
        // A pick made on question 1 must not show as checked on question 2, and must be checked
        // again after Prev.
        assertFalse(option(quiz, 1).isChecked());

        prev.performClick();
        assertTrue(option(quiz, 1).isChecked());
        assertFalse(prev.isEnabled());
    }

    @Test
    public void finishCountsOnlyCorrectPicks() {
        Quiz_Activity quiz = pick(launch(), 1);
        option(quiz, correctOption(quiz)).performClick();
        // Only the first question is answered, correctly, so an unanswered question counts as
        // wrong and the score is 1 out of 2.
        assertEquals("1 out of 2", text(finish(quiz).findViewById(R.id.Score)));

        quiz = pick(launch(), 1);
        option(quiz, correctOption(quiz)).performClick();
        quiz.findViewById(R.id.Next).performClick();
        // (right + 1) % 4 always names a different option, so question 2 is answered wrongly and
        // the score stays 1.
        option(quiz, (correctOption(quiz) + 1) % 4).performClick();
        assertEquals("1 out of 2", text(finish(quiz).findViewById(R.id.Score)));
    }

    @Test
    public void retakeReviewAndQuit() {
        Quiz_Activity quiz = pick(launch(), 1);
        int right = correctOption(quiz), wrong = (right + 1) % 4;
        option(quiz, wrong).performClick();
        quiz.findViewById(R.id.Next).performClick();

        finish(quiz).findViewById(R.id.Retake).performClick();
        // After Retake the quiz is back on the same first question, and the earlier wrong pick is
        // still checked.
        assertEquals(right, correctOption(quiz));
        assertTrue(option(quiz, wrong).isChecked());

        finish(quiz).findViewById(R.id.Review).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.signalview).getVisibility());
        // Review colours the wrong pick red and the right option green; the blink is posted to the
        // main looper, so the clock is advanced a second before checking it.
        assertEquals(0xFFB71C1C, colour(option(quiz, wrong)));
        assertEquals(0xFF1B5E20, colour(option(quiz, right)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shadowOf(option(quiz, right)).getAnimations().contains(quiz.blinkAnimation));

        finish(quiz).findViewById(R.id.Quit).performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void backAndUpCloseTheQuizWithItsTransition() {
        Quiz_Activity quiz = pick(launch(), 1);
        quiz.onBackPressed();
        Quiz_Activity up = pick(launch(), 1);
        shadowOf(up).clickMenuItem(android.R.id.home);
        // Back and the toolbar's up item must both finish the quiz with pull_in_right entering and
        // push_out_left leaving.
        for (Quiz_Activity closed : new Quiz_Activity[]{quiz, up}) {
            assertTrue(closed.isFinishing());
            assertEquals(R.anim.pull_in_right, shadowOf(closed).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.push_out_left, shadowOf(closed).getPendingTransitionExitAnimationResourceId());
        }
    }

    @Test
    public void adAreasShowWithANetworkAndAreGoneWithout() {
        Quiz_Activity quiz = pick(launch(), 1);
        AdView dialogAd = finish(quiz).findViewById(R.id.adView);
        for (AdView ad : new AdView[]{quiz.findViewById(R.id.adView_top), quiz.findViewById(R.id.adView), dialogAd}) {
            // With a network each ad's parent container is visible, and each request carries
            // max_ad_content_rating MA in the AdMob extras bundle.
            assertEquals(View.VISIBLE, ((View) ad.getParent()).getVisibility());
            assertEquals("MA", ad.getLoadedRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("max_ad_content_rating"));
        }

        Main_Activity main = launch();
        // The quiz started next sees no active network, so the top, bottom and dialog ad areas
        // must all be GONE.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        quiz = pick(main, 1);
        assertEquals(View.GONE, quiz.findViewById(R.id.topAddView).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.bottomAddView).getVisibility());
        assertEquals(View.GONE, finish(quiz).findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void aChapterThatDoesNotDecryptLeavesTheQuizHidden() {
        Main_Activity main = launch();
        // Opens the copy made by launch() with the framework SQLite, which the SQLCipher class
        // also reads under an empty password.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("quiz.db").getPath(), null, 0);
        // The new key is 16 bytes, a valid AES-128 key, so the failure comes at decrypting the
        // chapter rather than at key setup; the quiz keeps its layout INVISIBLE and questions
        // null.
        db.execSQL("UPDATE ivrkey SET key = ?", new Object[]{"0123456789abcdef"});
        db.close();
        Quiz_Activity quiz = pick(main, 1);
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.quizLayout).getVisibility());
        assertNull(quiz.questions);
    }
}
