/*
 * Confirmation alert on the diary view: Cancel closes it, and Yes calls deleteDiary on the host
 * DiaryViewActivity and then closes it.
 */
package com.renmelix.diary.popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.renmelix.diary.R;
import com.renmelix.diary.activity.DiaryViewActivity;

import java.util.List;

public class LostAlertDialog extends DimmedDialog implements View.OnClickListener {

    /**
     * Cast to DiaryViewActivity when Yes is tapped, so the dialog must be opened from that
     * activity or the tap throws ClassCastException.
     */
    Activity mActivity;

    TextView btnCancel;
    TextView btnYes;

    public LostAlertDialog(Activity activity, int contentViewId) {
        super(activity, contentViewId);
        mActivity = activity;
    }

    public LostAlertDialog(Activity activity, int contentViewId, float dimmedBackgroundAlpha) {
        super(activity, contentViewId, dimmedBackgroundAlpha);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the layout set by DimmedDialog.onCreate before the buttons below are looked up.
        setContentView(R.layout.popup_dialog_alert_lost);

        btnCancel = findViewById(R.id.btnCancel);
        btnYes = findViewById(R.id.btnYes);

        btnCancel.setOnClickListener(this);
        btnYes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnYes) {
            ((DiaryViewActivity) mActivity).deleteDiary();
            // Runs after deleteDiary returns, so the deletion finishes before the dialog closes
            // and any dismissal listener is notified.
            dismiss();
        }

    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
    }
}
