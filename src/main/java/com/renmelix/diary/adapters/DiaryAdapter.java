/*
 * Shows diary entries in a RecyclerView whose backing list may also hold native ad items of the
 * AdManagerAdapter base class. The constructor picks one of two row layouts from a string resource
 * and works out a pixel margin for ad rows. onBindViewHolder applies that margin to ad rows before
 * delegating to the base class, and bind fills only non-ad rows with emoticon, title and date.
 * Tapping a row stores the entry in the MyDiaryHelper singleton and opens DiaryViewActivity, while
 * tapping the delete icon hands the entry to the owner's DiaryAdapterListener.
 */
package com.renmelix.diary.adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.admanager.AdManagerAdapter;
import com.renmelix.diary.R;
import com.renmelix.diary.UIApplication;
import com.renmelix.diary.activity.DiaryViewActivity;
import com.renmelix.diary.helpers.MyDiaryHelper;
import com.renmelix.diary.models.MyDiary;
import com.renmelix.diary.utils.BasicConst;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class DiaryAdapter extends AdManagerAdapter {

    /**
     * Fixed once in the constructor, so every row uses the same layout and createViewHolder
     * ignores viewType.
     */
    private final int layoutID;
    /**
     * 3dp converted to pixels, used above and below ad rows only.
     */
    private int topBottomMargin = 0;

    private Activity context;
    private ArrayList<Object> objectArrayList;

    /**
     * Maps each non-ad item to its list position; for a list of diary, ad, diary the keys are 0
     * and 2.
     */
    private SparseArray<Object> arrayOfDiaryIndexes = new SparseArray<>();

    private DiaryAdapterListener mListener;


    public DiaryAdapter(Activity context, ArrayList<Object> objectArrayList, int startShowFromThisItem, int showNextAfterXItem,
                        String adUnitID, long minutesReloadAd, DiaryAdapterListener listener) {
        super(objectArrayList, startShowFromThisItem, showNextAfterXItem, adUnitID, minutesReloadAd);
        this.context = context;
        this.objectArrayList = objectArrayList;
        this.mListener = listener;
        // Compared case-insensitively with "YES"; any other value, including an empty one, selects
        // diary_list_item2.
        String layoutType = context.getString(R.string.isEmoticonOnRightSideOfCell);
        if (layoutType.equalsIgnoreCase("YES")) {
            layoutID = R.layout.diary_list_item1;
        } else {
            layoutID = R.layout.diary_list_item2;
        }

        topBottomMargin = UIApplication.convertDpTpPx(3);

        resetIndexesForAdapter();
    }

    /**
     * The loop visits positions in ascending order, which is the order SparseArray.append handles
     * without re-sorting.
     */
    public void resetIndexesForAdapter() {
        for (int i = 0; i < objectArrayList.size(); i++) {
            if (!(objectArrayList.get(i) instanceof AdManagerAdapter.AdManagerAdapterItem.NativeAdItem))
                arrayOfDiaryIndexes.append(i, objectArrayList.get(i));
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(final LayoutInflater inflater, final ViewGroup parent, final int viewType) {
        View view = inflater.inflate(layoutID, parent, false);
        return new DiaryItemHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Ad rows get the extra margins before the base class binds them.
        if (objectArrayList.get(position) instanceof AdManagerAdapter.AdManagerAdapterItem.NativeAdItem) {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).topMargin = topBottomMargin;
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin = topBottomMargin;
        }
        super.onBindViewHolder(holder, position);
    }


    @Override
    public void bind(RecyclerView.ViewHolder holder, int position) {
        // Every non-ad item is cast to MyDiary, so the list must hold only MyDiary objects and ad
        // items.
        if (!(objectArrayList.get(position) instanceof AdManagerAdapter.AdManagerAdapterItem.NativeAdItem)) {
            DiaryItemHolder itemHolder = (DiaryItemHolder) holder;
            final MyDiary diary = (MyDiary) objectArrayList.get(position);

            // Looks up a drawable by the name stored in the entry; getIdentifier returns 0 when no
            // drawable has that name.
            int emoticonDrawableID = context.getResources().getIdentifier(diary.getEmoticon(), "drawable", context.getPackageName());
            itemHolder.imgEmoticon.setImageResource(emoticonDrawableID);
            itemHolder.txtTitle.setText(diary.getTitle());
            // Formats as year-month-day in the default locale; a new formatter is built on each
            // bind.
            String sDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(diary.getDate());
            itemHolder.txtDate.setText(sDate);

            itemHolder.txtTitle.setTypeface(BasicConst.getInstance().getFont2Regular());
            itemHolder.txtDate.setTypeface(BasicConst.getInstance().getFont1Light());

            itemHolder.txtTitle.setTextColor(context.getResources().getColor(R.color.search_title));
            itemHolder.txtDate.setTextColor(context.getResources().getColor(R.color.search_date));

            // The editing flag and current diary go into the singleton before DiaryViewActivity is
            // started. The lambda captures this row's diary, so a recycled holder gets a fresh
            // listener on each bind.
            itemHolder.root.setOnClickListener((view) -> {
                MyDiaryHelper.getInstance().isUserEditing = true;
                MyDiaryHelper.getInstance().setCurrentDiary(diary);
                UIApplication.isBack = true;
                context.startActivity(new Intent(context, DiaryViewActivity.class));
            });

            // The adapter removes nothing itself; deleting the entry and updating the list is left
            // to the listener.
            itemHolder.imgDelete.setOnClickListener((view) -> {
                mListener.getDiaryForDelete(diary);
            });
        }
    }


    /**
     * Looks up the row's views once per holder so that binds don't search the layout again.
     */
    private class DiaryItemHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout root;
        private TextView txtTitle;
        private TextView txtDate;
        private ImageView imgEmoticon;
        private ImageView imgDelete;

        public DiaryItemHolder(View view) {
            super(view);

            root = view.findViewById(R.id.root);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtDate = view.findViewById(R.id.txtDate);
            imgEmoticon = view.findViewById(R.id.imgEmoticon);
            imgDelete = view.findViewById(R.id.imgDelete);
        }
    }

    /**
     * Implemented by the owner to act on a delete tap for the given entry.
     */
    public interface DiaryAdapterListener {
        void getDiaryForDelete(MyDiary diary);
    }
}
