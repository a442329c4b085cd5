package com.renmelix.diary.adapters;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmelix.diary.R;

import java.util.ArrayList;

/**
 * Shows photos from a list of Uris, one per cell, loaded by Glide.
 */
public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.ViewHolder> {

    private Activity mActivity;
    private LayoutInflater mInflater;
    private ArrayList<Uri> mArrayList;
    private ItemClickListener mClickListener;


    /**
     * The list is held by reference. The owner must notify the adapter after changing it.
     */
    public PhotosAdapter(Activity activity, ArrayList<Uri> data) {
        this.mActivity = activity;
        this.mArrayList = data;
        this.mInflater = LayoutInflater.from(activity);
    }

    // inflates the cell layout from xml when needed
    @Override
    public PhotosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.photos_view_item, parent, false);
        return new ViewHolder(view);
    }

    // loads the photo into the ImageView of each cell
    @Override
    public void onBindViewHolder(PhotosAdapter.ViewHolder holder, int position) {
        // Glide is tied to the activity, so loads stop when the activity is destroyed.
        Glide.with(mActivity).load(mArrayList.get(position)).into(holder.image);
    }

    // total number of cells
    @Override
    public int getItemCount() {
        return mArrayList.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks are ignored when no listener is set. The position can be
            // RecyclerView.NO_POSITION (-1) while a layout is pending.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implemented by the owner to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
