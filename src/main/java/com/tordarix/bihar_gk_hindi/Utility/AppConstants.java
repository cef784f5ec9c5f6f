package com.tordarix.bihar_gk_hindi.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.tordarix.bihar_gk_hindi.R;

public class AppConstants {
    // Keys of the extras that start Quiz_Activity.
    public static final String ACTION_FOR = "action_for";
    public static final String FROM = "from";
    public static final String TO = "to";

    // Quiz types; each selects its questions in Quiz_Activity.setdata.
    public static final String GK_QUIZ = "gk_quiz";

    // The action that GenerateNotificationReceiver's manifest filter takes.
    public static final String BROADCAST_NOTIFICATION_ACTION = "com.tordarix.bihar_gk_hindi.NOTIFICATION";

    public static Dialog GetDialog(String message, Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }

    public static String getTitle(String actionFor, Activity activity) {
        return GK_QUIZ.equals(actionFor) ? activity.getString(R.string.gk_quiz_title) : "";
    }
}
