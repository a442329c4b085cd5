/*
 * Lock settings screen with PIN, pattern and fingerprint rows, each with a check image.
 * setStateForPasswords reads the stored "pin" and "pattern" values and the fingerprint state to
 * set those images. It runs on isBack and whenever a choose-action dialog closes, so changes made
 * on other screens or in a dialog show up. Tapping a row either starts setup for a lock that isn't
 * set or opens that row's action dialog. Leaving the screen always goes through an interstitial,
 * and finishInterstitialAction then closes the screen.
 */
package com.renmelix.diary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renmelix.diary.BasicActivity;
import com.renmelix.diary.R;
import com.renmelix.diary.UIApplication;
import com.renmelix.diary.helpers.FingerPrintHelper;
import com.renmelix.diary.popup.ChooseActionDialog;
import com.renmelix.diary.popup.DimmedDialog;
import com.renmelix.diary.utils.BasicConst;
import com.renmelix.diary.utils.PreferencesManager;

public class OrganizePasswordsLockSettingsActivity extends BasicActivity implements View.OnClickListener, DimmedDialog.IDimmedDialogAction {

    ConstraintLayout
            pinCL,
            patternCL,
            fingerCL;
    ImageView
            btnBack,
            checkPin,
            checkPattern,
            checkFinger;

    ChooseActionDialog pinDialog;
    ChooseActionDialog patternDialog;
    ChooseActionDialog fingerDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.currentLayoutResourceId = R.layout.activity_organize_passwords_lock_settings;
        super.onCreate(savedInstanceState);

        pinCL = findViewById(R.id.pinCL);
        patternCL = findViewById(R.id.patternCL);
        fingerCL = findViewById(R.id.fingerCL);

        btnBack = findViewById(R.id.btnBack);
        checkPin = findViewById(R.id.checkboxPin);
        checkPattern = findViewById(R.id.checkboxPattern);
        checkFinger = findViewById(R.id.checkboxFinger);

        TextView txtPin = findViewById(R.id.txtPin);
        TextView txtPatern = findViewById(R.id.txtPattern);
        TextView txtFinger = findViewById(R.id.txtFinger);

        txtPin.setTextColor(getResources().getColor(R.color.calendarColorWhite));
        txtPatern.setTextColor(getResources().getColor(R.color.calendarColorWhite));
        txtFinger.setTextColor(getResources().getColor(R.color.calendarColorWhite));

        txtPin.setTypeface(BasicConst.getInstance().getFont1Light());
        txtPatern.setTypeface(BasicConst.getInstance().getFont1Light());
        txtFinger.setTypeface(BasicConst.getInstance().getFont1Light());

        btnBack.setOnClickListener(this);
        pinCL.setOnClickListener(this);
        patternCL.setOnClickListener(this);
        fingerCL.setOnClickListener(this);

        // Each row gets its own dialog with the same layout; the last argument differs per row: 0
        // for PIN, 1 for pattern, 2 for fingerprint.
        pinDialog = new ChooseActionDialog(this,
                R.layout.popup_dialog_choose_action,
                0.4f,
                0);
        patternDialog = new ChooseActionDialog(this,
                R.layout.popup_dialog_choose_action,
                0.4f,
                1);
        fingerDialog = new ChooseActionDialog(this,
                R.layout.popup_dialog_choose_action,
                0.4f,
                2);

        // All three report dismissal here, so the check images are refreshed after any dialog
        // action.
        pinDialog.setOnBlurDialogDismissedEvent(this);
        patternDialog.setOnBlurDialogDismissedEvent(this);
        fingerDialog.setOnBlurDialogDismissedEvent(this);
    }

    private void setStateForPasswords() {
        // A lock counts as set only if its preference string exists; a missing value shows the
        // unchecked image.
        if (PreferencesManager.getInstance(this).getStringValue("pin", null) != null) {
            checkPin.setImageDrawable(getResources().getDrawable(R.drawable.check));
        } else {
            checkPin.setImageDrawable(getResources().getDrawable(R.drawable.uncheck));
        }

        if (PreferencesManager.getInstance(this).getStringValue("pattern", null) != null) {
            checkPattern.setImageDrawable(getResources().getDrawable(R.drawable.check));
        } else {
            checkPattern.setImageDrawable(getResources().getDrawable(R.drawable.uncheck));
        }

        // Devices without a fingerprint sensor hide the row entirely.
        if (!FingerPrintHelper.getInstance(this).isHardwareDetected(this)) {
            fingerCL.setVisibility(View.GONE);
        } else {
            // "cfinger" defaults to true but is rewritten to the state shown, so it becomes false
            // when no fingerprints are enrolled even if it was on before.
            if (FingerPrintHelper.getInstance(this).hasEnrolledFingerprints()
                    && PreferencesManager.getInstance(this).getBooleanValue("cfinger", true)) {
                checkFinger.setImageDrawable(getResources().getDrawable(R.drawable.check));
                PreferencesManager.getInstance(this).setBooleanValue("cfinger", true);
            } else {
                checkFinger.setImageDrawable(getResources().getDrawable(R.drawable.uncheck));
                PreferencesManager.getInstance(this).setBooleanValue("cfinger", false);
            }
        }
    }

    @Override
    protected void finishInterstitialAction(String id) {
        super.finishInterstitialAction(id);
        UIApplication.isBack = true;
        this.finish();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                UIApplication.isBack = true;
                this.handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
                break;
            case R.id.pinCL:
                // No PIN stored yet: open the setter in PIN mode instead of the dialog.
                if (PreferencesManager.getInstance(this).getStringValue("pin", null) == null) {
                    Intent intent = new Intent(this, LockPasswordChangerActivity.class);
                    intent.putExtra("isPinMode", true);
                    UIApplication.isBack = true;
                    this.startActivity(intent);
                } else {
                    // Only one choose-action dialog may be open at a time, so a tap during another
                    // dialog does nothing.
                    if (!pinDialog.isShowing() && !patternDialog.isShowing() && !fingerDialog.isShowing()) {
                        pinDialog.show();
                    }
                }
                break;
            case R.id.patternCL:
                if (PreferencesManager.getInstance(this).getStringValue("pattern", null) == null) {
                    Intent intent = new Intent(this, LockPasswordChangerActivity.class);
                    intent.putExtra("isPinMode", false);
                    UIApplication.isBack = true;
                    this.startActivity(intent);
                } else {
                    if (!pinDialog.isShowing() && !patternDialog.isShowing() && !fingerDialog.isShowing()) {
                        patternDialog.show();
                    }
                }
                break;
            case R.id.fingerCL:
                // When fingerprint is enabled, the tap offers the action dialog; when disabled, it
                // is turned back on at once if the system reports fingerprint auth available, and
                // otherwise the user is sent to the security settings.
                if (PreferencesManager.getInstance(this).getBooleanValue("cfinger", true)) {
                    if (!pinDialog.isShowing() && !patternDialog.isShowing() && !fingerDialog.isShowing()) {
                        fingerDialog.show();
                    }
                } else {
                    if (FingerPrintHelper.getInstance(this).isFingerprintAuthAvailable(this)) {
                        PreferencesManager.getInstance(this).setBooleanValue("cfinger", true);
                        checkFinger.setImageResource(R.drawable.check);
                        Toast.makeText(this, getString(R.string.finger) + " " + getString(R.string.enabled), Toast.LENGTH_SHORT).show();
                    } else {
                        UIApplication.isBack = true;
                        FingerPrintHelper.handleStartingSecuritySettingsScreen(this);
                    }
                }
                break;
        }
    }

    @Override
    public void isBack() {
        // Refreshes the check images after the base handling.
        super.isBack();
        this.setStateForPasswords();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        UIApplication.isBack = true;
        this.handleActionWithInterstitial(getString(R.string.back_interstitial_placement_id), this);
    }

    @Override
    public void onDimmedDialogDismissed(DimmedDialog dialog) {
        this.setStateForPasswords();
    }
}
