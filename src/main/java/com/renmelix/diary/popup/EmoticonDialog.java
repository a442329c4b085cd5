/*
 * Shows the emoticon picker as a list of rows with native ad slots between them. Each onStart
 * rebuilds the row list with setData, binds a new EmoticonAdapter to it and asks AdManager to
 * prepare one native ad per slot. When ads are ready, the adapter is refreshed. setData and the ad
 * callback share the row list and the ad positions.
 */
package com.renmelix.diary.popup;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.admanager.AdManager;
import com.ads.admanager.AdManagerAdapter;
import com.ads.commonmanagers.AdImpressionData;
import com.ads.commonmanagers.listeners.INativeListener;
import com.renmelix.diary.R;
import com.renmelix.diary.adapters.EmoticonAdapter;
import com.renmelix.diary.helpers.ResourcesHelper;
import com.renmelix.diary.utils.BasicConst;

import java.util.ArrayList;
import java.util.List;

public class EmoticonDialog extends DimmedDialog {

    RecyclerView mRecyclerView;
    EmoticonAdapter mRecyclerAdapter;
    Activity mActivity;

    /**
     * Row indices as Integers, with the native ad item inserted at the ad slots; this list is
     * passed to the adapter.
     */
    ArrayList<Object> mObjectList = new ArrayList<>();
    /**
     * Indices in mObjectList that take ad items; its size is also the number of ads requested.
     */
    ArrayList<Integer> nativePositions = new ArrayList<>();

    public EmoticonDialog(Activity activity, int contentViewId) {
        super(activity, contentViewId);
        mActivity = activity;
    }

    public EmoticonDialog(Activity activity, int contentViewId, float dimmedBackgroundAlpha) {
        super(activity, contentViewId, dimmedBackgroundAlpha);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_dialog_emoticon);

        ImageView btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView txtSetEmoticon = findViewById(R.id.txtSetEmoticon);
        txtSetEmoticon.setTypeface(BasicConst.getInstance().getFont2Regular());
        txtSetEmoticon.setTextColor(mActivity.getResources().getColor(R.color.calendarColorPurple));
    }

    @Override
    protected void onStart() {
        super.onStart();
        setData();
        // The adapter is created after setData, so it is handed the filled list.
        mRecyclerView = findViewById(R.id.recycler);
        mRecyclerAdapter = new EmoticonAdapter(mActivity, mObjectList, -1, -1, "native", 2000l);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mRecyclerAdapter);

        loadNativeAds();
    }

    private void setData() {
        if (mObjectList != null) {
            mObjectList.clear();
        }
        int imageCount = ResourcesHelper.countDrawableWithDigits("emoticon_");
        // One row holds four emoticons
        int dataCount = (int) Math.ceil(imageCount / 4.0);

        for (int i = 0; i < dataCount; i++) {
            mObjectList.add(i);
        }

        // A native ad slot after every four rows
        int numberOfAdsToLoad = mObjectList.size() / 5;
        if (nativePositions.size() > 0) {
            nativePositions.clear();
        }
        for (int i = 1; i <= numberOfAdsToLoad; i++) {
            nativePositions.add(5 * i - 1);
        }
        // Inserting in ascending order shifts later rows along, so positions 4, 9 and 14 each
        // leave four rows between ads. The size check guards the insert index.
        for (int i = 0; i < nativePositions.size(); i++) {
            if (mObjectList.size() > nativePositions.get(i)) {
                mObjectList.add(nativePositions.get(i), AdManagerAdapter.AdManagerAdapterItem.NativeAdItem.INSTANCE);
            }
        }
    }

    private void loadNativeAds() {
        AdManager.INSTANCE.prepareNativeAds(mActivity, "native", nativePositions.size(), new INativeListener() {
            @Override
            public void onNativeReady(int size) {
                // The list is rebuilt only when empty. Otherwise the current rows stay and the
                // adapter just redraws.
                if (mObjectList == null || mObjectList.isEmpty()) {
                    setData();
                }
                mRecyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNativeNotReady() {
            }

            @Override
            public void onNativeImpression(String impressionId, AdImpressionData response) {
            }
        });
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
    }
}
