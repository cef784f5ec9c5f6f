/*
 * Reads the question count from the encrypted chapter in the quiz database at start-up, builds one
 * list row per set of SET_SIZE questions, and passes the picked set's bounds to Quiz_Activity as
 * extras. The count comes from this chain: the password from preferences, SQLCipher setup, opening
 * the database, reading key and IV, decrypting the chapter, and taking the length of the JSON
 * array balvikas.quiz.
 */
package com.tordarix.bihar_gk_hindi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tordarix.bihar_gk_hindi.R;
import com.tordarix.bihar_gk_hindi.Utility.AppConstants;
import com.tordarix.bihar_gk_hindi.Utility.CommonFunction;
import com.tordarix.bihar_gk_hindi.cryptography.AESEnDecryption;
import com.tordarix.bihar_gk_hindi.db.SqlLiteDbHelper;
import com.tordarix.bihar_gk_hindi.preference.PreferenceConnector;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The launcher: lists the quiz's sets of ten questions and starts Quiz_Activity on the one picked.
 * Opened from a notification, it also shows the notification's "Message".
 */
public class Main_Activity extends AppCompatActivity {
    public static final int SET_SIZE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String message = getIntent().getStringExtra("Message");
        if (message != null) {
            TextView messageView = findViewById(R.id.message);
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }

        // Set k (from 0) holds questions SET_SIZE * k up to SET_SIZE * (k + 1); the last may be short.
        int count = countQuestions();
        ArrayList<String> sets = new ArrayList<>();
        // With count 12 the loop runs for from 0 and 10, giving labels built from (1, 1, 10) and
        // (2, 11, 12); with count 0 the list stays empty.
        for (int from = 0; from < count; from += SET_SIZE) {
            sets.add(getString(R.string.set_label, from / SET_SIZE + 1, from + 1, Math.min(from + SET_SIZE, count)));
        }
        ListView setList = findViewById(R.id.sets);
        setList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sets));
        setList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Main_Activity.this, Quiz_Activity.class);
                intent.putExtra(AppConstants.ACTION_FOR, AppConstants.GK_QUIZ);
                intent.putExtra(AppConstants.FROM, position * SET_SIZE);
                // TO is not capped at the count, so for the short second set of 12 questions it is
                // 20, not 12.
                intent.putExtra(AppConstants.TO, (position + 1) * SET_SIZE);
                startActivity(intent);
            }
        });
    }

    private int countQuestions() {
        String password = PreferenceConnector.readString(this, "AKBEDYbcd", "");
        CommonFunction.InitializeSQLCipher(this, null, password);
        SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);
        dbHelper.openDataBase();
        ArrayList<String> list = dbHelper.Get_IvrKey(this);
        // list.get(0) is the key and list.get(1) the IV, passed in the decrypt method's (iv, key,
        // text) order; an empty ivrkey table leaves the list empty and list.get throws.
        String chapter = AESEnDecryption.decryptStrAndFromBase64(list.get(1), list.get(0), dbHelper.Get_ChapterDeatil(this));
        dbHelper.close();
        try {
            // A chapter that fails to decrypt comes back as "", which JSONObject rejects, so count
            // is 0 and the list shows no sets.
            return new JSONObject(chapter).getJSONObject("balvikas").getJSONArray("quiz").length();
        } catch (JSONException e) {
            return 0;
        }
    }
}
