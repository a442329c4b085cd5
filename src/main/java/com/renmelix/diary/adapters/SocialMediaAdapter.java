/*
 * Shows share targets in a RecyclerView where each item is an app package name or one of the keys
 * "system_share" and "Gallery". onCreateViewHolder picks one of four cell layouts from the
 * shareScreenType string resource and stores a typeface and text colour in fields.
 * onBindViewHolder maps each key to a label and icon and applies those stored styles. A tap passes
 * the key to shareVia of the host activity, so the activity given must be a ShareActivity.
 */
package com.renmelix.diary.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renmelix.diary.R;
import com.renmelix.diary.activity.ShareActivity;
import com.renmelix.diary.utils.BasicConst;

import java.util.ArrayList;

public class SocialMediaAdapter extends RecyclerView.Adapter<SocialMediaAdapter.ViewHolder> {

    private Activity mActivity;
    private LayoutInflater mInflater;
    private ArrayList<String> mArrayList;


    /**
     * Written in onCreateViewHolder and read in onBindViewHolder, so binding depends on a holder
     * having been created first. The resource value doesn't change between calls, so every cell
     * gets the same style.
     */
    private Typeface typeface;
    private int color;

    public SocialMediaAdapter(Activity activity, ArrayList<String> data) {
        this.mActivity = activity;
        this.mArrayList = data;
        this.mInflater = LayoutInflater.from(activity);
    }

    // inflates the cell layout from xml when needed
    @Override
    public SocialMediaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Read each time a holder is created; the layouts handled are "1" to "4".
        String shareViewType = mActivity.getString(R.string.shareScreenType);
        View view = null;
        switch (shareViewType) {
            case "1":
                view = mInflater.inflate(R.layout.share_list_item1, parent, false);

                // Type 1 sizes each cell from the parent's height: a 205px-tall parent gives cells
                // 205px tall and 184px wide, because 0.9 × 205 = 184.5 is truncated by the int
                // cast.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                params.width = (int) (parent.getHeight() * 0.9);
                params.height = parent.getHeight();
                view.setLayoutParams(params);

                // Types 1 and 2 use the light font in white, and types 3 and 4 use the regular
                // font in pink.
                typeface = BasicConst.getInstance().getFont1Light();
                color = mActivity.getResources().getColor(R.color.calendarColorWhite);
                break;
            case "2":
                view = mInflater.inflate(R.layout.share_list_item2, parent, false);

                typeface = BasicConst.getInstance().getFont1Light();
                color = mActivity.getResources().getColor(R.color.calendarColorWhite);
                break;
            case "3":
                view = mInflater.inflate(R.layout.share_list_item3, parent, false);
                typeface = BasicConst.getInstance().getFont2Regular();
                color = mActivity.getResources().getColor(R.color.calendarColorPink);
                break;
            case "4":
                view = mInflater.inflate(R.layout.share_list_item4, parent, false);
                typeface = BasicConst.getInstance().getFont2Regular();
                color = mActivity.getResources().getColor(R.color.calendarColorPink);
                break;
        }

        return new ViewHolder(view);
    }

    // binds the label and icon of each cell
    @Override
    public void onBindViewHolder(SocialMediaAdapter.ViewHolder holder, int position) {
        String packageName = mArrayList.get(position);
        // String switch matches with equals; keys not listed here set neither text nor icon.
        switch (packageName) {
            case "system_share":
                holder.text.setText(mActivity.getString(R.string.system_share));
                holder.icon.setImageResource(R.drawable.share_system);
                break;
            case "com.whatsapp":
                holder.text.setText(mActivity.getString(R.string.whatsapp));
                holder.icon.setImageResource(R.drawable.share_whatsapp);
                break;
            case "com.twitter.android":
                holder.text.setText(mActivity.getString(R.string.twitter));
                holder.icon.setImageResource(R.drawable.share_twitter);
                break;
            case "com.facebook.katana":
                holder.text.setText(mActivity.getString(R.string.facebook));
                holder.icon.setImageResource(R.drawable.share_facebook);
                break;
            case "com.viber.voip":
                holder.text.setText(mActivity.getString(R.string.viber));
                holder.icon.setImageResource(R.drawable.share_viber);
                break;
            case "com.skype.raider":
                holder.text.setText(mActivity.getString(R.string.skype));
                holder.icon.setImageResource(R.drawable.share_skype);
                break;
            case "com.instagram.android":
                holder.text.setText(mActivity.getString(R.string.instagram));
                holder.icon.setImageResource(R.drawable.share_instagram);
                break;
            case "com.facebook.orca":
                holder.text.setText(mActivity.getString(R.string.messenger));
                holder.icon.setImageResource(R.drawable.share_messenger);
                break;
            case "Gallery":
                holder.text.setText(mActivity.getString(R.string.gallery));
                holder.icon.setImageResource(R.drawable.share_gallery);
                break;
        }

        holder.text.setTypeface(typeface);
        holder.text.setTextColor(color);
        // The key is kept in the tag so the listener reads it from the clicked view instead of
        // capturing the position; a new listener is set on each bind.
        holder.root.setTag(packageName);
        holder.root.setOnClickListener((view) -> ((ShareActivity) mActivity).shareVia((String) view.getTag()));
    }

    // total number of cells
    @Override
    public int getItemCount() {
        // One cell per key in the list passed to the constructor.
        return mArrayList.size();
    }



    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views of one cell, found once per holder; root carries the tag and click listener.
         */
        ConstraintLayout root;
        ImageView icon;
        TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            icon = itemView.findViewById(R.id.icon);
            text = itemView.findViewById(R.id.text);
        }
    }


}
