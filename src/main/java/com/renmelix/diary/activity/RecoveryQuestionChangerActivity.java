/*
 * Lets the user replace the stored recovery question and answer, kept under the "recquest" and
 * "recansw" preference keys. While the soft keyboard is open the logo is hidden and the form is
 * re-anchored between two guides. When the keyboard closes, the logo-above-form layout is
 * restored. Save checks that both fields are non-empty before writing anything. Back navigation
 * goes through the interstitial helper, and finishInterstitialAction closes the screen.
 */
package com.renmelix.diary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.renmelix.diary.BasicActivity;
import com.renmelix.diary.R;
import com.renmelix.diary.UIApplication;
import com.renmelix.diary.utils.BasicConst;
import com.renmelix.diary.utils.PreferencesManager;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class RecoveryQuestionChangerActivity extends BasicActivity implements View.OnClickListener {

    TextView txtChangeQuestion;
    EditText questionText;
    EditText answerText;
    ImageView btnBack;
    ImageView btnSave;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentLayoutResourceId = R.layout.activity_recovery_question_changer;
        super.onCreate(savedInstanceState);
        // The listener looks views up by id each time it fires, so it does not depend on init()
        // having run first.
        KeyboardVisibilityEvent.setEventListener(this, isOpen -> {
            if(isOpen) {
                findViewById(R.id.logoCL).setVisibility(View.GONE);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) findViewById(R.id.containerC));
                // The form is stretched between the top and bottom margin guides so it stays in
                // the space left above the keyboard.
                constraintSet.connect(R.id.formCL, ConstraintSet.TOP, R.id.guideCMarginTop, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.formCL, ConstraintSet.BOTTOM, R.id.guideCMarginBot, ConstraintSet.TOP);
                // Tying the logo's bottom to the parent's top lifts it out of the chain; with
                // visibility GONE it also takes no space.
                constraintSet.connect(R.id.logoCL, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.applyTo((ConstraintLayout) findViewById(R.id.containerC));
            } else {
                findViewById(R.id.logoCL).setVisibility(View.VISIBLE);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) findViewById(R.id.containerC));
                // Restores the vertical chain: logo on top, form below it reaching the parent
                // bottom, and the logo's bottom linked back to the form's top.
                constraintSet.connect(R.id.formCL, ConstraintSet.TOP, R.id.logoCL, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.formCL, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.logoCL, ConstraintSet.BOTTOM, R.id.formCL, ConstraintSet.TOP);
                constraintSet.applyTo((ConstraintLayout) findViewById(R.id.containerC));
            }
        });
        init();
    }

    private void init() {
        btnBack = findViewById(R.id.btnBack);
        btnSave = findViewById(R.id.btnSave);
        txtChangeQuestion = findViewById(R.id.txtCreateQuestion);
        questionText = findViewById(R.id.changeRecoveryText);
        answerText = findViewById(R.id.answerText);
        // All three text views share the same light font from BasicConst.
        txtChangeQuestion.setTypeface(BasicConst.getInstance().getFont1Light());
        questionText.setTypeface(BasicConst.getInstance().getFont1Light());
        answerText.setTypeface(BasicConst.getInstance().getFont1Light());
        txtChangeQuestion.setTextColor(getResources().getColor(R.color.lockSetPasswordsTextColor));
        btnBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                UIApplication.isBack = true;
                handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
                break;
            case R.id.btnSave:
                // The question is checked first. Empty question with empty answer shows only
                // please_enter_question, while "Pet?" with an empty answer shows
                // please_enter_answer.
                if (questionText.getText().toString().length() == 0) {
                    Toast.makeText(this, getString(R.string.please_enter_question), Toast.LENGTH_LONG).show();
                } else if (answerText.getText().toString().length() == 0) {
                    Toast.makeText(this, getString(R.string.please_enter_answer), Toast.LENGTH_LONG).show();
                } else {
                    // Both values overwrite earlier ones; no lock credential key is touched, so
                    // the current password, pin or pattern stays as it was.
                    PreferencesManager.getInstance(RecoveryQuestionChangerActivity.this).setStringValue(
                            "recquest", questionText.getText().toString());
                    PreferencesManager.getInstance(RecoveryQuestionChangerActivity.this).setStringValue(
                            "recansw", answerText.getText().toString());
                    // A successful save finishes directly and skips the interstitial used by back
                    // navigation.
                    UIApplication.isBack = true;
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        UIApplication.isBack = true;
        handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
    }

    @Override
    protected void finishInterstitialAction(String tag) {
        super.finishInterstitialAction(tag);
        UIApplication.isBack = true;
        finish();
    }
}
