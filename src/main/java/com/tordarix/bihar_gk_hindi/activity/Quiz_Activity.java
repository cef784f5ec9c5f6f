/*
 * Runs a multiple-choice quiz screen. It decrypts a chapter payload read through the database
 * helper, takes a slice of its quiz items, shuffles them and rebuilds them as a JSON array that
 * drives the display. onCreate reads the intent extras and calls setdata, which fills the
 * questions array and the answer arrays before showing the first question. The Prev and Next
 * listeners save the checked option with setAnswer and then call showQuestion for the new index,
 * all sharing questionIndex. Finish scores the answers in a result dialog whose buttons restart,
 * quit or switch to review mode, where showQuestion colours the chosen and correct options.
 */
package com.tordarix.bihar_gk_hindi.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tordarix.bihar_gk_hindi.R;
import com.tordarix.bihar_gk_hindi.Utility.AppConstants;
import com.tordarix.bihar_gk_hindi.Utility.CommonFunction;
import com.tordarix.bihar_gk_hindi.cryptography.AESEnDecryption;
import com.tordarix.bihar_gk_hindi.db.SqlLiteDbHelper;
import com.tordarix.bihar_gk_hindi.model.TestPojo;
import com.tordarix.bihar_gk_hindi.preference.PreferenceConnector;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

public class Quiz_Activity extends AppCompatActivity {
    private String TAG = "Quiz_Activity";

    Button prevButton;
    LinearLayout bottomAdLayout, topAdLayout;
    TextView hintTextView;
    Dialog loadingDialog = null;
    TextView questionView = null;
    RadioButton radioOption0 = null;
    RadioButton radioOption1 = null;
    RadioButton radioOption2 = null;
    RadioButton radioOption3 = null;
    RadioGroup answerGroup = null;
    Button finishButton = null;
    Toolbar toolbar;
    Activity activity;
    RelativeLayout signalLayout;

    /**
     * Static handle passed to CommonFunction.InitializeSQLCipher in setdata; it is shared by every
     * instance of this activity.
     */
    public static SQLiteDatabase database;
    /**
     * Replaced in setdata after cipher initialization; the helper left here at the end is the one
     * onDestroy closes.
     */
    SqlLiteDbHelper dbHelper;


    int pendingIndex = -1;
    /**
     * Position of the question on screen. The navigation listeners, setAnswer, setScoreTitle and
     * the button enabling in showQuestion all read it, so it must match the index passed to
     * showQuestion.
     */
    int questionIndex = 0;
    int score = 0;
    int fromIndex, toIndex;
    /**
     * One slot per question holding the chosen option as a 0-based position (0 to 3), or -1 while
     * nothing is chosen.
     */
    int[] selectedAnswers = null;
    /**
     * One slot per question holding the correct option as a 1-based number (1 to 4), or -1 until
     * showQuestion has shown that question once.
     */
    int[] correctAnswers = null;
    /**
     * When true, showQuestion also marks the chosen and correct options; set by the Review button
     * and cleared by Retake and Quit.
     */
    boolean reviewMode = false;
    Button nextButton = null;
    private Gson gson;
    /**
     * Built by setdata; each entry has "Question", "CorrectAnswer" as a string "1" to "4", and
     * "Answers" as four objects in A to D order.
     */
    JSONArray questions = null;
    String statusText = "";

    Animation bounceAnimation, blinkAnimation, moveLeftRightAnimation, moveRightLeftAnimation;
    private TextView question_Text;
    private String actionFor = "";

    /**
     * Loads both banner ads with the same extras bundle; onCreate calls this only when the network
     * is available and the ad layouts are shown.
     */
    private void LoadAdd() {
        Bundle extras = new Bundle();
        extras.putBoolean("tag_for_under_age_of_consent", true);
        extras.putString("max_ad_content_rating", "MA");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        AdView bottomAdView = findViewById(R.id.adView);
        bottomAdView.loadAd(adRequest);
        AdView topAdView = findViewById(R.id.adView_top);
        topAdView.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build());
    }

    @Override
    public void onBackPressed() {
        // The custom transition is applied after super so that it overrides the default exit
        // animation of the finishing activity.
        super.onBackPressed();
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.question);
        activity = this;

        // Opened here so the helper exists before setdata, which closes and reopens it.
        dbHelper = new SqlLiteDbHelper(this);
        dbHelper.openDataBase();

        gson = new Gson();
        loadingDialog = AppConstants.GetDialog("Loading please wait...", activity);
        bottomAdLayout = findViewById(R.id.bottomAddView);
        topAdLayout = findViewById(R.id.topAddView);
        signalLayout = findViewById(R.id.signalview);
        hintTextView = findViewById(R.id.hint_tview);
        hintTextView.setSelected(true);
        question_Text = findViewById(R.id.question);
        // While the finger is down, the parent is kept from intercepting the gesture; this is
        // released on ACTION_UP. Returning false leaves the touch to the question text itself.
        question_Text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // you must disallow interception of this event
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP)
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });

        // Without a network both ad containers are hidden, so no ad requests are made.
        if (CommonFunction.isNetworkAvailable(activity)) {
            bottomAdLayout.setVisibility(View.VISIBLE);
            topAdLayout.setVisibility(View.VISIBLE);
            LoadAdd();
        } else {
            bottomAdLayout.setVisibility(View.GONE);
            topAdLayout.setVisibility(View.GONE);
        }

        bounceAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        moveLeftRightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_left_right);
        moveRightLeftAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move_right_left);
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The intent must carry these extras: actionFor selects the JSON section in setdata, and
        // FROM and TO bound the slice of items used.
        Bundle b = getIntent().getExtras();
        actionFor = b.getString(AppConstants.ACTION_FOR);
        fromIndex = b.getInt(AppConstants.FROM);
        toIndex = b.getInt(AppConstants.TO);

        // Must run after the views and animations above are set up, because it wires the buttons
        // and shows the first question with those animations.
        setdata();
    }

    /**
     * Opens the result dialog, which scores the quiz and offers retake, quit or review.
     */
    private OnClickListener finishListener = new OnClickListener() {
        public void onClick(View v) {
            exitAlert_Custom(activity);
        }
    };
    private OnClickListener nextListener = new OnClickListener() {
        public void onClick(View v) {
            // The current choice is saved under the old index before it changes. Clamping keeps
            // the index in range: with 10 questions at index 9, Next gives 10, which is set back
            // to 9.
            setAnswer();
            questionIndex++;
            if (questionIndex >= questions.length()) {
                questionIndex = questions.length() - 1;
            }
            showQuestion(questionIndex, reviewMode);
        }
    };
    private OnClickListener prevListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Saves the current choice first, then steps back and clamps at 0, so pressing Prev on
            // the first question just redraws it.
            setAnswer();
            questionIndex--;
            if (questionIndex < 0) {
                questionIndex = 0;
            }
            showQuestion(questionIndex, reviewMode);
        }
    };

    /**
     * Copies the checked radio button into selectedAnswers at questionIndex as 0 to 3. With
     * nothing checked the slot keeps its earlier value, so a previous choice is not erased.
     */
    private void setAnswer() {
        if (radioOption0.isChecked()) {
            selectedAnswers[questionIndex] = 0;
        }

        if (radioOption1.isChecked()) {
            selectedAnswers[questionIndex] = 1;
        }
        if (radioOption2.isChecked()) {
            selectedAnswers[questionIndex] = 2;
        }
        if (radioOption3.isChecked()) {
            selectedAnswers[questionIndex] = 3;
        }
        Log.e("----selected", Arrays.toString(selectedAnswers));
        Log.e("----correctAns", Arrays.toString(correctAnswers));

    }

    /**
     * Starts the blink animation one second later on a Handler bound to the calling thread's
     * looper, so it runs after the slide-in animations started in showQuestion.
     */
    private void setBlink(final RadioButton button) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                button.startAnimation(blinkAnimation);
            }
        }, 1000);
    }

    /**
     * Appends the position to the section title, for example index 2 of 10 gives the title
     * followed by "     3/10".
     */
    private void setScoreTitle() {
        String s = AppConstants.getTitle(actionFor, activity);

        s += "     " + (questionIndex + 1) + "/" + questions.length();
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(s);
    }

    /**
     * Builds the quiz. The database is reopened after cipher setup, the chapter text is decrypted
     * with the two values from Get_IvrKey, the section chosen by actionFor is filtered and
     * shuffled, and the result is converted to the question JSON. Any exception here is printed
     * and leaves the quiz unbuilt.
     */
    private void setdata() {
        try {
            // The password is read from preferences under a fixed key and handed to the cipher
            // initialization.
            String password = PreferenceConnector.readString(activity, "AKBEDYbcd", "");
            CommonFunction.InitializeSQLCipher(activity, database, password);
            // The helper opened in onCreate is closed and a new one opened after the cipher
            // initialization, before any data is read.
            dbHelper.close();
            dbHelper = new SqlLiteDbHelper(activity);
            dbHelper.openDataBase();
            ArrayList<String> list = dbHelper.Get_IvrKey(activity);
            String chapter = dbHelper.Get_ChapterDeatil(activity);
            String decryptedStr = AESEnDecryption.decryptStrAndFromBase64(list.get(1), list.get(0), chapter);
            // An empty decryption result skips all setup, so the quiz views are never filled or
            // wired.
            if (!decryptedStr.equals("")) {
                JSONObject jsonObject = new JSONObject(decryptedStr);
                JSONArray jsonArray = null;


                // Only GK_QUIZ selects an array. For any other value jsonArray stays null, and the
                // outer catch ends the setup.
                switch (actionFor) {

                    case AppConstants.GK_QUIZ:
                        JSONObject gkobj = jsonObject.getJSONObject("balvikas");
                        jsonArray = gkobj.getJSONArray("quiz");
                        break;


                }


                Type listType = new TypeToken<List<TestPojo>>() {
                }.getType();
                // The JSONArray is turned into text with string concatenation and parsed by Gson
                // into TestPojo items.
                List<TestPojo> allItems = gson.fromJson(jsonArray + "", listType);
                List<TestPojo> itemsInRange = new ArrayList<TestPojo>();
                for (int i = 0; i < allItems.size(); i++) {
                    // fromIndex is inclusive and toIndex exclusive: FROM 10 and TO 20 keep items
                    // 10 through 19, giving ten questions. Bounds beyond the list simply keep
                    // fewer items.
                    if (i >= fromIndex && i < toIndex) {
                        TestPojo data = allItems.get(i);
                        itemsInRange.add(data);
                    }
                }
                // The order changes each time setdata runs, so question positions differ between
                // launches.
                Collections.shuffle(itemsInRange);

                JSONArray Questions = new JSONArray();
                for (int i = 0; i < itemsInRange.size(); i++) {
                    // A failure while building one item is printed and that item is left out, so
                    // the quiz can hold fewer questions than the slice.
                    try {
                        JSONObject jo_inside = new JSONObject();
                        jo_inside.put("Question", itemsInRange.get(i).getQuestion());
                        // The letter is stored as a 1-based number string, which showQuestion
                        // later parses into correctAnswers.
                        jo_inside.put("CorrectAnswer", getCorrectAnswerNumber(itemsInRange.get(i).getCorrectAnswer()));

                        JSONArray Answers = new JSONArray();
                        JSONObject inside = new JSONObject();
                        inside.put("Answer", itemsInRange.get(i).getA());
                        JSONObject inside1 = new JSONObject();
                        inside1.put("Answer", itemsInRange.get(i).getB());
                        JSONObject inside2 = new JSONObject();
                        inside2.put("Answer", itemsInRange.get(i).getC());
                        JSONObject inside3 = new JSONObject();
                        inside3.put("Answer", itemsInRange.get(i).getD());
                        Answers.put(inside);
                        Answers.put(inside1);
                        Answers.put(inside2);
                        Answers.put(inside3);
                        jo_inside.put("Answers", Answers);
                        Questions.put(jo_inside);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                questions = Questions;


                final TableLayout quizLayout = findViewById(R.id.quizLayout);
                // Kept invisible until the first question has been shown; if that step throws, the
                // catch leaves the layout hidden.
                quizLayout.setVisibility(View.INVISIBLE);
                try {
                    questionView = findViewById(R.id.question);
                    radioOption0 = findViewById(R.id.a0);


                    radioOption1 = findViewById(R.id.a1);


                    radioOption2 = findViewById(R.id.a2);


                    radioOption3 = findViewById(R.id.a3);


                    answerGroup = findViewById(R.id.answers);


                    findViewById(R.id.finish).setOnClickListener(finishListener);
                    prevButton = findViewById(R.id.Prev);
                    prevButton.setOnClickListener(prevListener);
                    nextButton = findViewById(R.id.Next);
                    nextButton.setOnClickListener(nextListener);


                    // Both arrays are sized to the final question count after any skipped items,
                    // and start at -1 to mean unanswered and not yet loaded.
                    selectedAnswers = new int[questions.length()];
                    Arrays.fill(selectedAnswers, -1);
                    correctAnswers = new int[questions.length()];
                    Arrays.fill(correctAnswers, -1);

                    showQuestion(0, reviewMode);
                    quizLayout.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    Log.e("", ex.getMessage(), ex.getCause());
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders one question and restores its saved choice. It fills correctAnswers lazily, clears
     * and resets the option views, starts the animations, re-checks the stored option, updates the
     * title and navigation buttons, and in review mode applies the right and wrong backgrounds.
     * Any exception is logged and the rest of the rendering is skipped.
     */
    private void showQuestion(int index, boolean review) {
        try {
            JSONObject q = questions.getJSONObject(index);
            String question = q.getString("Question");
            // Parsed only on the first visit. An empty string from an unknown answer letter makes
            // parseInt throw, and the catch below skips the rest of the rendering for that
            // question.
            if (correctAnswers[index] == -1) {
                String correctAns = q.getString("CorrectAnswer");
                correctAnswers[index] = Integer.parseInt(correctAns);
            }
            questionView.setText(question.toCharArray(), 0, question.length());
            // Clears any check left from the previous question before the saved choice for this
            // one is restored below.
            answerGroup.check(-1);
            radioOption0.setTextColor(Color.WHITE);
            radioOption1.setTextColor(Color.WHITE);
            radioOption2.setTextColor(Color.WHITE);
            radioOption3.setTextColor(Color.WHITE);

            JSONArray options = q.getJSONArray("Answers");
            JSONObject option = options.getJSONObject(0);
            String optiontext = option.getString("Answer");
            radioOption0.setText(optiontext.toCharArray(), 0, optiontext.length());
            option = options.getJSONObject(1);
            optiontext = option.getString("Answer");
            radioOption1.setText(optiontext.toCharArray(), 0, optiontext.length());
            option = options.getJSONObject(2);
            optiontext = option.getString("Answer");
            radioOption2.setText(optiontext.toCharArray(), 0, optiontext.length());
            option = options.getJSONObject(3);
            optiontext = option.getString("Answer");
            radioOption3.setText(optiontext.toCharArray(), 0, optiontext.length());

            // Displayed animations for all the questions
            questionView.startAnimation(bounceAnimation);
            radioOption0.startAnimation(moveLeftRightAnimation);
            radioOption1.startAnimation(moveRightLeftAnimation);
            radioOption2.startAnimation(moveLeftRightAnimation);
            radioOption3.startAnimation(moveRightLeftAnimation);

            Log.e("", "" + selectedAnswers[index]);

            // Restores the saved 0-based choice, so returning to a question shows the option
            // picked earlier.
            if (selectedAnswers[index] == 0) {
                answerGroup.check(R.id.a0);
            }
            if (selectedAnswers[index] == 1) {
                answerGroup.check(R.id.a1);
            }
            if (selectedAnswers[index] == 2) {
                answerGroup.check(R.id.a2);
            }
            if (selectedAnswers[index] == 3) {
                answerGroup.check(R.id.a3);
            }


            setScoreTitle();

            // These use questionIndex, not index; every caller passes questionIndex or sets it to
            // the same value first. With a single question both buttons end up disabled.
            if (questionIndex == questions.length() - 1) {
                nextButton.setEnabled(false);
            }
            if (questionIndex == 0) {
                prevButton.setEnabled(false);
            }
            if (questionIndex > 0) {
                prevButton.setEnabled(true);
            }
            if (questionIndex < questions.length() - 1) {
                nextButton.setEnabled(true);
            }
            // Normal backgrounds are reset each time so that review colouring does not carry over
            // after Retake.
            radioOption0.setBackgroundResource(R.drawable.rbtn_selector);
            radioOption1.setBackgroundResource(R.drawable.rbtn_selector);
            radioOption2.setBackgroundResource(R.drawable.rbtn_selector);
            radioOption3.setBackgroundResource(R.drawable.rbtn_selector);


            if (review) {
                Log.e("review", "" + selectedAnswers[index] + correctAnswers[index]);

                radioOption0.setBackgroundResource(R.drawable.rbtn_selector_review);
                radioOption1.setBackgroundResource(R.drawable.rbtn_selector_review);
                radioOption2.setBackgroundResource(R.drawable.rbtn_selector_review);
                radioOption3.setBackgroundResource(R.drawable.rbtn_selector_review);
                // The chosen option is marked wrong first. The right-answer checks below run later
                // and overwrite it when the choice was correct: a choice of 1 with correct answer
                // 2 ends up green on the second option.
                if (selectedAnswers[index] == 0) {
                    radioOption0.setBackgroundResource(R.drawable.rbtn_selector_wrong);
                }
                if (selectedAnswers[index] == 1) {
                    radioOption1.setBackgroundResource(R.drawable.rbtn_selector_wrong);
                }
                if (selectedAnswers[index] == 2) {
                    radioOption2.setBackgroundResource(R.drawable.rbtn_selector_wrong);
                }
                if (selectedAnswers[index] == 3) {
                    radioOption3.setBackgroundResource(R.drawable.rbtn_selector_wrong);
                }

                // correctAnswers is 1-based, so value 1 maps to the first option and value 4 to
                // the last.
                if (correctAnswers[index] == 1) {
                    radioOption0.setBackgroundResource(R.drawable.rbtn_selector_right);
                    setBlink(radioOption0);
                }
                if (correctAnswers[index] == 2) {
                    radioOption1.setBackgroundResource(R.drawable.rbtn_selector_right);
                    setBlink(radioOption1);
                }
                if (correctAnswers[index] == 3) {
                    radioOption2.setBackgroundResource(R.drawable.rbtn_selector_right);
                    setBlink(radioOption2);
                }
                if (correctAnswers[index] == 4) {
                    radioOption3.setBackgroundResource(R.drawable.rbtn_selector_right);
                    setBlink(radioOption3);
                }
            }


        } catch (Exception e) {
            Log.e(getClass().toString(), e.getMessage(), e.getCause());
        }
    }


    /**
     * Shows the result dialog. It saves the visible choice, counts the matches, loads an ad in the
     * dialog when online, and wires the three buttons, which all dismiss the dialog before
     * changing the quiz state.
     */
    public void exitAlert_Custom(final Activity activity) {
        final Dialog dialog = new Dialog(activity);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.quiz_result_dialog);

        // Called first so the choice on the current screen counts even if Next or Prev was not
        // pressed.
        setAnswer();

        int rightAnswerCount = 0;

        // stored correct answers are 1-based, selected answers are 0-based
        for (int i = 0; i < correctAnswers.length; i++) {
            // Example: correct answer 2 (B) matches a selected 1. An unanswered -1 becomes 0 and
            // never matches. Questions never displayed still hold -1 in correctAnswers and are
            // skipped, so they are not counted as right.
            if (correctAnswers[i] != -1 && correctAnswers[i] == selectedAnswers[i] + 1) {
                rightAnswerCount++;
            }
        }

        ((TextView) dialog.findViewById(R.id.Score)).setText(rightAnswerCount + " out of " + questions.length());

        Button retake = dialog.findViewById(R.id.Retake);
        Button quit = dialog.findViewById(R.id.Quit);
        Button review = dialog.findViewById(R.id.Review);

        Bundle extras = new Bundle();
        extras.putBoolean("tag_for_under_age_of_consent", true);
        extras.putString("max_ad_content_rating", "MA");
        AdView Adview = dialog.findViewById(R.id.adView);

        if (CommonFunction.isNetworkAvailable(activity)) {
            Adview.setVisibility(View.VISIBLE);
            AdRequest adRequest1 = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            Adview.loadAd(adRequest1);
        } else {
            Adview.setVisibility(View.GONE);
        }


        // Returns to the first question with normal colouring. selectedAnswers is not cleared, so
        // earlier choices show as checked again.
        retake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                signalLayout.setVisibility(View.GONE);
                reviewMode = false;
                questionIndex = 0;
                showQuestion(0, false);
            }
        });

        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                signalLayout.setVisibility(View.GONE);
                reviewMode = false;
                finish();
            }
        });

        // Turns on the signal layout and review mode, then restarts from the first question; the
        // navigation listeners keep passing reviewMode, so every later question is coloured too.
        review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                signalLayout.setVisibility(View.VISIBLE);

                reviewMode = true;
                questionIndex = 0;
                showQuestion(0, true);


            }
        });
        dialog.show();
    }

    /**
     * Maps the letters A to D, case-insensitively, to "1" to "4". Any other value, such as "E" or
     * an empty string, returns "". A null argument would throw, and the per-item catch in setdata
     * then drops that item.
     */
    public String getCorrectAnswerNumber(String correctAnswer) {
        String correctAnswerNo = "";
        if (correctAnswer.equalsIgnoreCase("A")) {
            correctAnswerNo = "1";
        } else if (correctAnswer.equalsIgnoreCase("B")) {
            correctAnswerNo = "2";
        } else if (correctAnswer.equalsIgnoreCase("C")) {
            correctAnswerNo = "3";
        } else if (correctAnswer.equalsIgnoreCase("D")) {
            correctAnswerNo = "4";
        }
        return correctAnswerNo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the helper that setdata reopened, or the one from onCreate if setdata stopped
        // before replacing it.
        dbHelper.close();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            // The Up button closes the screen with the same transition as Back; the event is still
            // passed on to super afterwards.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
