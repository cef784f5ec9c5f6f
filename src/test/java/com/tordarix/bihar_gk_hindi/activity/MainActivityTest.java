/*
 * Starts Main_Activity from the package's launch intent under Robolectric, against the shipped
 * database, and checks the set list and the intent that a click sends.
 */
package com.tordarix.bihar_gk_hindi.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.tordarix.bihar_gk_hindi.R;
import com.tordarix.bihar_gk_hindi.Utility.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherListsTheSetsAndPickingOneStartsItsQuiz() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class, launch).setup().get();

        // The shipped database holds 12 questions: a full set and a short one.
        ListView sets = main.findViewById(R.id.sets);
        assertEquals(2, sets.getCount());
        // Row 1 is set 2, labelled with set number 2 and questions 11 to 12, the upper bound
        // capped by the count.
        assertEquals(main.getString(R.string.set_label, 2, 11, 12), sets.getItemAtPosition(1));

        // performItemClick calls the listener that onCreate installed.
        shadowOf(sets).performItemClick(1);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Quiz_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(AppConstants.GK_QUIZ, started.getStringExtra(AppConstants.ACTION_FOR));
        // Position 1 gives FROM 1 * 10 and TO 2 * 10, so TO is 20 although only 12 questions
        // exist.
        assertEquals(10, started.getIntExtra(AppConstants.FROM, -1));
        assertEquals(20, started.getIntExtra(AppConstants.TO, -1));
    }
}
