/*
 * Collects a recovery question and answer while a lock is being set up. On a valid save it stores
 * the new lock credential from the intent extras together with the recovery pair, then opens
 * HomeActivity. The credential arrives as up to three extras, "curpass", "pin" and "pattern", and
 * each is stored only if non-empty. Nothing from the extras is written unless both text fields
 * pass validation. Keyboard visibility switches the same logo-hiding layout used on the
 * question-changer screen.
 */
package com.renmelix.diary.activity;

import android.content.Intent;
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

public class RecoveryQuestionSetterActivity extends BasicActivity {

    TextView createRecoveryLabelT;
    ImageView imgLogo;
    ImageView saveI;
    EditText questionE, answE;
    /**
     * Credential values copied from the extras; each stays null when its key is absent.
     */
    String mCurrPass, mCurrPin, mCurrPattern;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentLayoutResourceId = R.layout.activity_recovery_question_setter;
        super.onCreate(savedInstanceState);
        // While the keyboard is open, the logo is hidden and the form is pinned between the margin
        // guides; when it closes, the logo-above-form chain returns.
        KeyboardVisibilityEvent.setEventListener(this, isOpen -> {
            if(isOpen) {
                findViewById(R.id.logoCL).setVisibility(View.GONE);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) findViewById(R.id.containerC));
                constraintSet.connect(R.id.formCL, ConstraintSet.TOP, R.id.guideCMarginTop, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.formCL, ConstraintSet.BOTTOM, R.id.guideCMarginBot, ConstraintSet.TOP);
                constraintSet.connect(R.id.logoCL, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.applyTo((ConstraintLayout) findViewById(R.id.containerC));
            } else {
                findViewById(R.id.logoCL).setVisibility(View.VISIBLE);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone((ConstraintLayout) findViewById(R.id.containerC));
                constraintSet.connect(R.id.formCL, ConstraintSet.TOP, R.id.logoCL, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.formCL, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.logoCL, ConstraintSet.BOTTOM, R.id.formCL, ConstraintSet.TOP);
                constraintSet.applyTo((ConstraintLayout) findViewById(R.id.containerC));
            }
        });
        Bundle bundle = getIntent().getExtras();
        // Each key is read on its own; a missing bundle leaves all three values null.
        if (bundle != null) {
            if (bundle.containsKey("curpass"))
                mCurrPass = bundle.getString("curpass");
            if (bundle.containsKey("pin"))
                mCurrPin = bundle.getString("pin");
            if (bundle.containsKey("pattern"))
                mCurrPattern = bundle.getString("pattern");
        }
        createRecoveryLabelT = findViewById(R.id.txtCreateQuestion);
        createRecoveryLabelT.setTextColor(getResources().getColor(R.color.lockMessageTextColor));
        createRecoveryLabelT.setTypeface(BasicConst.getInstance().getFont1Light());
        imgLogo = findViewById(R.id.imgLogo);
        questionE = findViewById(R.id.changeRecoveryText);
        answE = findViewById(R.id.answerText);
        questionE.setTypeface(BasicConst.getInstance().getFont1Light());
        answE.setTypeface(BasicConst.getInstance().getFont1Light());
        saveI = findViewById(R.id.btnCreate);
        saveI.setOnClickListener(v -> {

           if(questionE.getText().toString().length() == 0) {
               Toast.makeText(RecoveryQuestionSetterActivity.this, getString(R.string.please_enter_question), Toast.LENGTH_LONG).show();
           }
           else if(answE.getText().toString().length() == 0) {
               Toast.makeText(RecoveryQuestionSetterActivity.this, getString(R.string.please_enter_answer), Toast.LENGTH_LONG).show();
           } else {
               // Writes run in the order pass, pin, pattern, and each overwrites "curpass". For
               // example, with pin "1234" and a non-empty pattern, "curpass" ends up holding the
               // pattern while "pin" keeps "1234".
               if(mCurrPass != null && mCurrPass.length() > 0)
                   PreferencesManager.getInstance(this).setStringValue("curpass", mCurrPass);

               if (mCurrPin != null && mCurrPin.length() > 0) {
                   PreferencesManager.getInstance(this).setStringValue("curpass", mCurrPin);
                   PreferencesManager.getInstance(this).setStringValue("pin", mCurrPin);
               }

               if(mCurrPattern != null && mCurrPattern.length() > 0) {
                   PreferencesManager.getInstance(this).setStringValue("curpass", mCurrPattern);
                   PreferencesManager.getInstance(this).setStringValue("pattern", mCurrPattern);
               }

               // The recovery pair is written after the credential, under the same keys the reset
               // screen reads.
               PreferencesManager.getInstance(this).setStringValue("recquest", questionE.getText().toString());
               PreferencesManager.getInstance(this).setStringValue("recansw", answE.getText().toString());
               // HomeActivity is started and this screen finished, so back from Home does not
               // return here.
               Intent intent = new Intent(this, HomeActivity.class);
               UIApplication.isBack = true;
               startActivity(intent);
               finish();
           }
        });
    }

    @Override
    public void onBackPressed() {
        UIApplication.isBack = true;
        handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
    }

    /**
     * This override does not set isBack itself; onBackPressed sets it before calling the
     * interstitial helper.
     */
    @Override
    protected void finishInterstitialAction(String tag) {
        super.finishInterstitialAction(tag);
        finish();
    }

}
