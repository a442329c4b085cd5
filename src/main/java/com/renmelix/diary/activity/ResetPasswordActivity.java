/*
 * Shows the stored recovery question and compares the typed answer with the stored one. On a match
 * it clears the task, relaunches HomeActivity with SettingsActivity above it, and sets
 * UIApplication.shouldLock to false. An empty or wrong answer only shows a toast.
 */
package com.renmelix.diary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renmelix.diary.BasicActivity;
import com.renmelix.diary.R;
import com.renmelix.diary.UIApplication;
import com.renmelix.diary.utils.BasicConst;
import com.renmelix.diary.utils.PreferencesManager;

public class ResetPasswordActivity extends BasicActivity {

    TextView createRecoveryLabelT;
    ImageView resetI;
    TextView questionT;
    EditText answE;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentLayoutResourceId = R.layout.activity_reset_password;
        super.onCreate(savedInstanceState);
        createRecoveryLabelT = findViewById(R.id.txtCreateQuestion);
        createRecoveryLabelT.setTypeface(BasicConst.getInstance().getFont1Light());
        createRecoveryLabelT.setTextColor(getResources().getColor(R.color.lockMessageTextColor));
        answE = findViewById(R.id.answerText);
        answE.setTypeface(BasicConst.getInstance().getFont1Light());
        questionT = findViewById(R.id.txtQuestion);
        questionT.setTypeface(BasicConst.getInstance().getFont1Light());
        questionT.setTextColor(getResources().getColor(R.color.lockMessageTextColor));
        // The question is read from "recquest", the key that the question setter and changer
        // screens write.
        questionT.setText(PreferencesManager.getInstance(ResetPasswordActivity.this).getStringValue("recquest", ""));
        resetI = findViewById(R.id.btnReset);
        resetI.setOnClickListener(v -> {
            // Empty input is rejected before any comparison with the stored answer.
            if(answE.getText().toString().length() == 0) {
                Toast.makeText(ResetPasswordActivity.this, getString(R.string.please_enter_answer), Toast.LENGTH_LONG).show();
            }
            else if(answE.getText().toString().equalsIgnoreCase(PreferencesManager.getInstance(ResetPasswordActivity.this).getStringValue("recansw", ""))) {
                // CLEAR_TASK with NEW_TASK on the first intent empties the task before
                // HomeActivity starts. startActivities then stacks SettingsActivity on top, so the
                // user lands in settings and back leads to home.
                Intent[] intents = new Intent[2];
                intents[0] = new Intent(ResetPasswordActivity.this, HomeActivity.class);
                intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intents[0].addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intents[1] = new Intent(ResetPasswordActivity.this,SettingsActivity.class);
                // Both flags are set before the activities start, so the new screens see the lock
                // turned off.
                UIApplication.shouldLock = false;
                UIApplication.isBack = true;
                startActivities(intents);
                finish();
            } else
                Toast.makeText(ResetPasswordActivity.this, getString(R.string.incorrect_answer), Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public void onBackPressed() {
        UIApplication.isBack = true;
        handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
    }

    @Override
    protected void finishInterstitialAction(String tag) {
        super.finishInterstitialAction(tag);
        finish();
    }
}
