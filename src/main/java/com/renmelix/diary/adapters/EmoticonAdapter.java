/*
 * Shows emoticon drawables four to a row in a RecyclerView whose list may also hold native ad
 * items. The constructor takes a count from ResourcesHelper for the emoticon_ prefix and resolves
 * the names emoticon_1 to emoticon_count into drawable ids. Each non-ad list item is an Integer
 * row index, and bind maps it to four positions in that id list. Tapping an emoticon writes its
 * name into the current diary held by MyDiaryHelper, marks the diary changed and dismisses the
 * emoticon popup of the host activity. The context passed in must therefore be a
 * DiaryViewActivity.
 */
package com.renmelix.diary.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.admanager.AdManagerAdapter;
import com.renmelix.diary.R;
import com.renmelix.diary.UIApplication;
import com.renmelix.diary.activity.DiaryViewActivity;
import com.renmelix.diary.helpers.MyDiaryHelper;
import com.renmelix.diary.helpers.ResourcesHelper;

import java.util.ArrayList;

public class EmoticonAdapter extends AdManagerAdapter {

    /**
     * Followed by a 1-based number, so the id at list index i belongs to emoticon_(i+1).
     */
    private static final String EMOTICON_PREFIX = "emoticon_";

    /**
     * Ad rows get 3dp top and bottom margins and 2dp padding, both converted to pixels in the
     * constructor.
     */
    private int topBottomNativeMargin = 0;
    private int paddingNative = 0;

    private Activity context;
    ArrayList<Object> data;

    /**
     * Drawable ids in emoticon number order; a name with no drawable gives id 0.
     */
    private ArrayList<Integer> emoticonsList;

    public EmoticonAdapter(Activity context, ArrayList<Object> data, int startShowFromThisItem, int showNextAfterXItem,
                           String adUnitID, long minutesReloadAd) {
        super(data, startShowFromThisItem, showNextAfterXItem, adUnitID, minutesReloadAd);
        this.context = context;
        this.data = data;

        topBottomNativeMargin = UIApplication.convertDpTpPx(3);
        paddingNative = UIApplication.convertDpTpPx(2);

        // With a count of 10 the loop resolves emoticon_1 to emoticon_10 into indexes 0 to 9; a
        // count of 0 leaves the list empty and every cell blank.
        int count = ResourcesHelper.countDrawableWithDigits(EMOTICON_PREFIX);
        emoticonsList = new ArrayList<>();
        for (int i = 1; i <= count; i++)
            emoticonsList.add(this.context.getResources().getIdentifier(EMOTICON_PREFIX + i, "drawable", this.context.getPackageName()));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(final LayoutInflater inflater, final ViewGroup parent, final int viewType) {
        // Every row, ad or not, is inflated from the same four-cell layout.
        View view = inflater.inflate(R.layout.photo_x_4_list_item, parent, false);
        return new EmoticonsItemHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only ad rows get the margins, padding and background colour.
        if (data.get(position) instanceof AdManagerAdapter.AdManagerAdapterItem.NativeAdItem) {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).topMargin = topBottomNativeMargin;
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin = topBottomNativeMargin;
            holder.itemView.setPadding(paddingNative, paddingNative, paddingNative, paddingNative);
            // The posted runnable runs after this method and the base-class bind have returned, so
            // the colour is set after them.
            holder.itemView.post(() -> holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.emoticon_native_bgd)));
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, final int position) {
        // Non-ad items are unboxed to int, so they must be Integer row indexes.
        if (!(data.get(position) instanceof AdManagerAdapter.AdManagerAdapterItem.NativeAdItem)) {
            EmoticonsItemHolder itemHolder = (EmoticonsItemHolder) holder;
            // each row shows four emoticons, the item value is the row index
            int rowIndex = (int) data.get(position);

            // One listener serves all four cells and reads the emoticon index from the clicked
            // view's tag. For tag 5 it stores "emoticon_6". Nothing happens while no current diary
            // is set.
            View.OnClickListener onClickListener = (view) -> {
                if (MyDiaryHelper.getInstance().getCurrentDiary() != null) {
                    int emoticonNumber = ((int) view.getTag()) + 1;
                    String emoticonName = EMOTICON_PREFIX + emoticonNumber;
                    MyDiaryHelper.getInstance().getCurrentDiary().setEmoticon(emoticonName);
                    MyDiaryHelper.getInstance().setChanged(true);
                    ((DiaryViewActivity) context).emoticonPopupDialog.dismiss();
                }
            };

            // Row r covers list indexes 4r to 4r+3. For example, row 2 shows 8 to 11. With 10
            // emoticons, the last two cells of that row get image 0 and no click listener, so a
            // recycled cell keeps no earlier emoticon.
            int index = rowIndex * 4;
            if (index < emoticonsList.size()) {
                itemHolder.photo1.setImageResource(emoticonsList.get(index));
                // The tag has to be set together with the listener, since the listener works out
                // the emoticon from it.
                itemHolder.photo1.setTag(index);
                itemHolder.photo1.setOnClickListener(onClickListener);
            } else {
                itemHolder.photo1.setImageResource(0);
                itemHolder.photo1.setOnClickListener(null);
            }

            if ((index + 1) < emoticonsList.size()) {
                itemHolder.photo2.setImageResource(emoticonsList.get(index + 1));
                itemHolder.photo2.setTag(index + 1);
                itemHolder.photo2.setOnClickListener(onClickListener);
            } else {
                itemHolder.photo2.setImageResource(0);
                itemHolder.photo2.setOnClickListener(null);
            }

            if ((index + 2) < emoticonsList.size()) {
                itemHolder.photo3.setImageResource(emoticonsList.get(index + 2));
                itemHolder.photo3.setTag(index + 2);
                itemHolder.photo3.setOnClickListener(onClickListener);
            } else {
                itemHolder.photo3.setImageResource(0);
                itemHolder.photo3.setOnClickListener(null);
            }

            if ((index + 3) < emoticonsList.size()) {
                itemHolder.photo4.setImageResource(emoticonsList.get(index + 3));
                itemHolder.photo4.setTag(index + 3);
                itemHolder.photo4.setOnClickListener(onClickListener);
            } else {
                itemHolder.photo4.setImageResource(0);
                itemHolder.photo4.setOnClickListener(null);
            }
        }
    }

    /**
     * Holds the four image cells of one row, found once when the holder is created.
     */
    public class EmoticonsItemHolder extends RecyclerView.ViewHolder {

        ImageView photo1;
        ImageView photo2;
        ImageView photo3;
        ImageView photo4;

        public EmoticonsItemHolder(View view) {
            super(view);
            photo1 = view.findViewById(R.id.photo1);
            photo2 = view.findViewById(R.id.photo2);
            photo3 = view.findViewById(R.id.photo3);
            photo4 = view.findViewById(R.id.photo4);
        }
    }
}
