/*
 * Asks whether to save or discard. Save calls saveDiary() on the owning activity and then closes
 * the dialog, while Discard only closes it. The layout is set in onCreate after DimmedDialog's own
 * onCreate, and both buttons are wired to this class's onClick.
 */
package com.renmelix.diary.popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renmelix.diary.R;
import com.renmelix.diary.activity.DiaryViewActivity;

import java.util.List;

public class SaveAlertDialog extends DimmedDialog implements View.OnClickListener {
    Activity mActivity;

    public SaveAlertDialog(@NonNull Activity context, int contentViewId) {
        super(context, contentViewId);
        mActivity = context;
    }

    public SaveAlertDialog(@NonNull Activity context, int contentViewId, float dimAmount) {
        super(context, contentViewId, dimAmount);
        mActivity = context;
    }

    TextView btnDiscard, btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_dialog_alert_save);

        btnDiscard = findViewById(R.id.btnDiscard);
        btnSave = findViewById(R.id.btnSave);

        btnDiscard.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Save casts the stored activity to DiaryViewActivity, so this dialog must be created with
        // that activity as its context.
        if (id == R.id.btnDiscard){
            dismiss();
        }else if (id == R.id.btnSave){
            ((DiaryViewActivity)mActivity).saveDiary();
            dismiss();
        }
    }

    /**
     * An empty override, so the dialog contributes no keyboard shortcut groups.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> list, Menu menu, int deviceId) {}
}
