/*
 * Yes/no alert on the share screen: No closes it, and Yes calls saveAndCloseAlert on the host,
 * which must be a ShareActivity.
 */
package com.renmelix.diary.popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.renmelix.diary.R;
import com.renmelix.diary.activity.ShareActivity;

import java.util.List;

public class HomeAlertDialog extends DimmedDialog implements View.OnClickListener {

    /**
     * Cast to ShareActivity when Yes is tapped, so any other host activity throws
     * ClassCastException.
     */
    Activity mActivity;

    TextView btnNo;
    TextView btnYes;

    public HomeAlertDialog(Activity activity, int contentViewId) {
        super(activity, contentViewId);
        mActivity = activity;
    }

    public HomeAlertDialog(Activity activity, int contentViewId, float dimmedBackgroundAlpha) {
        super(activity, contentViewId, dimmedBackgroundAlpha);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the layout that DimmedDialog.onCreate set, before the buttons are looked up.
        setContentView(R.layout.popup_dialog_alert_home);
        btnNo = findViewById(R.id.btnNo);
        btnYes = findViewById(R.id.btnYes);

        btnNo.setOnClickListener(this);
        btnYes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Yes does not dismiss here; only No closes the dialog directly.
        int id = v.getId();
        if (id == R.id.btnNo) {
            dismiss();
        } else if (id == R.id.btnYes) {
            ((ShareActivity) mActivity).saveAndCloseAlert();
        }

    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
    }
}
