/*
 * Offers Change and Disable actions for one unlock method, picked by type: 0 for the PIN, 1 for
 * the pattern, 2 for fingerprint. Change opens the password changer in PIN or pattern mode, or the
 * system security settings for fingerprint. Disable clears that method's preference, but only
 * while another method stays enabled, as counted by numberOfEnabledUnlockOption. Every tap on
 * either action ends by dismissing the dialog.
 */
package com.renmelix.diary.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renmelix.diary.R;
import com.renmelix.diary.UIApplication;
import com.renmelix.diary.activity.LockPasswordChangerActivity;
import com.renmelix.diary.helpers.FingerPrintHelper;
import com.renmelix.diary.utils.PreferencesManager;

import java.util.List;

public class ChooseActionDialog extends DimmedDialog implements View.OnClickListener {

    Activity mActivity;
    /**
     * Unlock method this dialog acts on. Labels are set only for 0, 1 and 2, so any other value
     * keeps the layout's own text.
     */
    int type = 0;

    public ChooseActionDialog(Activity activity, int contentViewId, int type) {
        super(activity, contentViewId);
        mActivity = activity;
        this.type = type;
    }

    public ChooseActionDialog(Activity activity, int contentViewId, float dimmedBackgroundAlpha, int type) {
        super(activity, contentViewId, dimmedBackgroundAlpha);
        mActivity = activity;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_dialog_choose_action);

        ConstraintLayout changeCL = findViewById(R.id.changeCL);
        ConstraintLayout disableCL = findViewById(R.id.disableCL);
        TextView txtChange = findViewById(R.id.txtChange);
        TextView txtDisable = findViewById(R.id.txtDisable);

        changeCL.setOnClickListener(this);
        disableCL.setOnClickListener(this);

        switch (type) {
            case 0:
                txtChange.setText(mActivity.getString(R.string.action_pin));
                txtDisable.setText(mActivity.getString(R.string.disable_pin));
                break;
            case 1:
                txtChange.setText(mActivity.getString(R.string.action_pattern));
                txtDisable.setText(mActivity.getString(R.string.disable_pattern));
                break;
            case 2:
                txtChange.setText(mActivity.getString(R.string.action_fingerprint));
                txtDisable.setText(mActivity.getString(R.string.disable_fingerprint));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.changeCL) {
            // Types below 2 open LockPasswordChangerActivity. The isPinMode extra, true only for
            // type 0, picks its mode.
            if (type < 2) {
                Intent intent = new Intent(mActivity, LockPasswordChangerActivity.class);
                if (type == 0) {
                    intent.putExtra("isPinMode", true);
                } else intent.putExtra("isPinMode", false);
                // Static flag set just before the new activity starts.
                UIApplication.isBack = true;
                mActivity.startActivity(intent);
            } else {
                FingerPrintHelper.handleStartingSecuritySettingsScreen(mActivity);
            }
            dismiss();
        } else if (id == R.id.disableCL) {
            // Needs at least two enabled methods, so disabling never leaves none. With a PIN and a
            // pattern set, the count is 2 and 2 - 1 > 0, so the PIN can go. With only a PIN, 1 - 1
            // is 0 and the all_disable message shows instead.
            if (numberOfEnabledUnlockOption() - 1 > 0) {
                if (type == 0) {
                    // Storing null marks the PIN as unset, which is exactly what the counter
                    // checks.
                    PreferencesManager.getInstance(mActivity).setStringValue("pin", null);
                    Toast.makeText(mActivity, mActivity.getString(R.string.pin) + " " + mActivity.getString(R.string.disabled), Toast.LENGTH_SHORT).show();
                } else if (type == 1) {
                    PreferencesManager.getInstance(mActivity).setStringValue("pattern", null);
                    Toast.makeText(mActivity, mActivity.getString(R.string.pattern) + " " + mActivity.getString(R.string.disabled), Toast.LENGTH_SHORT).show();
                } else {
                    // Fingerprint is switched off by a false flag instead of a cleared string.
                    PreferencesManager.getInstance(mActivity).setBooleanValue("cfinger", false);
                    Toast.makeText(mActivity, mActivity.getString(R.string.finger) + " " + mActivity.getString(R.string.disabled), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mActivity, mActivity.getString(R.string.all_disable), Toast.LENGTH_SHORT).show();
            }
            dismiss();
        }
    }

    /**
     * Counts the methods now enabled. A PIN or pattern counts when its stored string is non-null.
     * Fingerprint counts only when hardware is detected and cfinger is true, which is the default
     * when it was never stored.
     */
    private int numberOfEnabledUnlockOption() {
        int ret = 0;
        ret += PreferencesManager.getInstance(mActivity).getStringValue("pin", null) != null ? 1 : 0;
        ret += PreferencesManager.getInstance(mActivity).getStringValue("pattern", null) != null ? 1 : 0;
        ret += FingerPrintHelper.getInstance(mActivity).isHardwareDetected(mActivity) && PreferencesManager.getInstance(mActivity).getBooleanValue("cfinger", true) ? 1 : 0;
        return ret;
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
    }
}
