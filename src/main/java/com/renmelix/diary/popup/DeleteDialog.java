/*
 * Asks the user to confirm a deletion. No closes the dialog, and Yes calls onYes on the
 * DeleteDialogListener.
 */
package com.renmelix.diary.popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.renmelix.diary.R;

import java.util.List;

public class DeleteDialog extends DimmedDialog implements View.OnClickListener {

    Activity mActivity;

    TextView btnNo;
    TextView btnYes;

    /**
     * Stays null when the two-argument constructor gets an activity that doesn't implement the
     * interface; tapping Yes then throws NullPointerException.
     */
    DeleteDialogListener mListener;

    /**
     * The listener is the activity itself, which must implement DeleteDialogListener.
     */
    public DeleteDialog(Activity activity, int contentViewId) {
        super(activity, contentViewId);
        mActivity = activity;
        if (activity instanceof DeleteDialogListener) {
            mListener = (DeleteDialogListener) activity;
        }
    }

    public DeleteDialog(Activity activity, int contentViewId, float dimmedBackgroundAlpha, DeleteDialogListener listener) {
        super(activity, contentViewId, dimmedBackgroundAlpha);
        mActivity = activity;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the layout set by DimmedDialog.onCreate before the buttons are looked up.
        setContentView(R.layout.popup_dialog_delete_diary);

        btnNo = findViewById(R.id.btnNo);
        btnYes = findViewById(R.id.btnYes);

        btnNo.setOnClickListener(this);
        btnYes.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnNo) {
            dismiss();
        } else if (id == R.id.btnYes) {
            // Unlike the No branch, this one does not dismiss the dialog itself.
            mListener.onYes();
        }

    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
    }

    public interface DeleteDialogListener {
        void onYes();
    }
}
