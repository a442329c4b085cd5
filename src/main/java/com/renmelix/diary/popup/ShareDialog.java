/*
 * Shows the given strings as a vertical list in a RecyclerView through SocialMediaAdapter, with a
 * close button that dismisses the dialog. The list reference is kept from construction and handed
 * to the adapter only when onCreate runs, so changes made to it before then appear in the list.
 */
package com.renmelix.diary.popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmelix.diary.R;
import com.renmelix.diary.adapters.SocialMediaAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends DimmedDialog {
    Activity mActivity;
    ArrayList<String> socialMedias;

    public ShareDialog(@NonNull Activity context, int contentViewId, ArrayList<String> list) {
        super(context, contentViewId);
        mActivity = context;
        socialMedias = list;
    }

    public ShareDialog(@NonNull Activity context, int contentViewId, float dimAmount, ArrayList<String> list) {
        super(context, contentViewId, dimAmount);
        mActivity = context;
        socialMedias = list;
    }

    RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_dialog_share);

        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full layout pass on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new SocialMediaAdapter(mActivity, socialMedias));
    }

    /**
     * An empty override, so the dialog offers no keyboard shortcut groups.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> list, Menu menu, int deviceId) {}
}
