/*
 * Stand-in for the outside photo picker library, written for this project; it is not that
 * library.
 */
package com.gallery.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gallery.PickConfig;
import com.gallery.model.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's grid cells: the custom tiles first (a drawable resource id or anything Glide can
 * load), then the photos as square thumbnails. A tap on a custom tile reports its index in the
 * custom list; a tap on a photo clicks, or selects/deselects it, as the pick mode and the maximum
 * say. Selected photos are covered by the selection colour and, when asked, their place in the
 * selection order. Each cell's tag is its item (the custom element or the {@link Photo}).
 */
public class ThumbPhotoAdapter extends RecyclerView.Adapter<ThumbPhotoAdapter.ThumbHolder> {

    /** What happens to the photos of the picker. */
    public interface IItemsListener {

        /** Every photo is selected (called after allSelectedFromGallery/allSelectedFromResources). */
        void allSelected();

        /** Every photo is selected, and they are the device's images. */
        void allSelectedFromGallery();

        /** Every photo is selected, and they are the Uris the app gave. */
        void allSelectedFromResources();

        /** A photo was selected by a tap; the argument is the Photo. */
        void itemSelected(Object item);

        /** A selected photo was tapped and deselected; the argument is the Photo. */
        void itemDeselected(Object item);

        /** The selection just reached the maximum; the argument is the Photo selected last. */
        void itemMaxReached(Object item);

        /** A photo was tapped while the selection was already full; it stays unselected. */
        void itemNumOverflow(Object item);

        /** A photo was tapped in single-pick mode. */
        void itemSingleClicked(Object item);

        /** A photo was tapped in multi-pick mode with a maximum of 0 (nothing can be selected). */
        void itemClick(Object item);
    }

    /** Taps on the custom tiles. */
    public interface ICustomComponentListener {

        /** The custom tile at this index of the custom list was tapped. */
        void onCustomComponentClicked(int index);
    }

    private final int pickMode;
    private final int maxPickSize;
    private final boolean showSelectionOrder;
    private final int selectedColor;
    private final int numberColor;
    private final int spacing;
    private final boolean galleryImages;
    private final IItemsListener itemsListener;
    private final ICustomComponentListener customComponentListener;

    private final List<Object> customElements = new ArrayList<>();
    private final List<Photo> photos = new ArrayList<>();
    /** Uris of the selected photos, in the order they were selected. */
    private final List<Uri> selectedUris = new ArrayList<>();

    public ThumbPhotoAdapter(int pickMode, int maxPickSize, boolean showSelectionOrder, int selectedColor,
                             int numberColor, int spacing, boolean galleryImages, IItemsListener itemsListener,
                             ICustomComponentListener customComponentListener) {
        this.pickMode = pickMode;
        this.maxPickSize = maxPickSize;
        this.showSelectionOrder = showSelectionOrder;
        this.selectedColor = selectedColor;
        this.numberColor = numberColor;
        this.spacing = spacing;
        this.galleryImages = galleryImages;
        this.itemsListener = itemsListener;
        this.customComponentListener = customComponentListener;
    }

    /**
     * Shows these custom tiles and photos. Selected Uris that are no longer among the photos are
     * dropped; the others stay selected in their order.
     */
    public void setItems(List<Object> customElements, List<Photo> photos) {
        this.customElements.clear();
        this.customElements.addAll(customElements);
        this.photos.clear();
        this.photos.addAll(photos);
        List<Uri> shown = new ArrayList<>();
        for (Photo photo : photos) {
            shown.add(photo.getUri());
        }
        selectedUris.retainAll(shown);
        notifyDataSetChanged();
    }

    /** Marks the photo with this Uri as selected, without telling the listener. */
    public void select(Uri uri) {
        for (Photo photo : photos) {
            if (photo.getUri().equals(uri) && !selectedUris.contains(uri)) {
                selectedUris.add(uri);
                notifySelectionChanged();
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return customElements.size() + photos.size();
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        SquareFrameLayout cell = new SquareFrameLayout(context);
        int padding = spacing / 2;
        cell.setPadding(padding, padding, padding, padding);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        TextView selection = new TextView(context);
        selection.setGravity(Gravity.CENTER);
        selection.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        selection.setTextColor(numberColor);
        selection.setBackgroundColor(selectedColor);
        selection.setVisibility(View.GONE);
        cell.addView(selection, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ThumbHolder holder = new ThumbHolder(cell, image, selection);
        cell.setOnClickListener(v -> onItemClicked(holder.getBindingAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbHolder holder, int position) {
        if (position < customElements.size()) {
            Object element = customElements.get(position);
            holder.itemView.setTag(element);
            holder.selection.setVisibility(View.GONE);
            if (element instanceof Integer) {
                Glide.with(holder.image).clear(holder.image);
                holder.image.setImageResource((Integer) element);
            } else {
                Glide.with(holder.image).load(element).centerCrop().into(holder.image);
            }
            return;
        }
        Photo photo = photos.get(position - customElements.size());
        holder.itemView.setTag(photo);
        Glide.with(holder.image).load(photo.getUri()).centerCrop().into(holder.image);
        int order = selectedUris.indexOf(photo.getUri());
        if (order >= 0) {
            holder.selection.setText(showSelectionOrder ? String.valueOf(order + 1) : "");
            holder.selection.setVisibility(View.VISIBLE);
        } else {
            holder.selection.setVisibility(View.GONE);
        }
    }

    private void onItemClicked(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position < customElements.size()) {
            if (customComponentListener != null) {
                customComponentListener.onCustomComponentClicked(position);
            }
            return;
        }
        Photo photo = photos.get(position - customElements.size());
        if (pickMode == PickConfig.MODE_SINGLE_PICK) {
            if (itemsListener != null) {
                itemsListener.itemSingleClicked(photo);
            }
            return;
        }
        if (maxPickSize <= 0) {
            if (itemsListener != null) {
                itemsListener.itemClick(photo);
            }
            return;
        }
        if (selectedUris.contains(photo.getUri())) {
            selectedUris.remove(photo.getUri());
            notifySelectionChanged();
            if (itemsListener != null) {
                itemsListener.itemDeselected(photo);
            }
            return;
        }
        if (selectedUris.size() >= maxPickSize) {
            if (itemsListener != null) {
                itemsListener.itemNumOverflow(photo);
            }
            return;
        }
        selectedUris.add(photo.getUri());
        notifySelectionChanged();
        if (itemsListener == null) {
            return;
        }
        itemsListener.itemSelected(photo);
        if (selectedUris.size() == maxPickSize) {
            itemsListener.itemMaxReached(photo);
        }
        if (selectedUris.size() == photos.size()) {
            if (galleryImages) {
                itemsListener.allSelectedFromGallery();
            } else {
                itemsListener.allSelectedFromResources();
            }
            itemsListener.allSelected();
        }
    }

    /**
     * Redraws the photo cells (selection numbers may shift). A range change, unlike a data-set
     * change, keeps every cell's adapter position valid until the next layout.
     */
    private void notifySelectionChanged() {
        notifyItemRangeChanged(customElements.size(), photos.size());
    }

    /** One grid cell: the thumbnail and the selection cover above it. */
    public static class ThumbHolder extends RecyclerView.ViewHolder {

        final ImageView image;
        final TextView selection;

        ThumbHolder(View itemView, ImageView image, TextView selection) {
            super(itemView);
            this.image = image;
            this.selection = selection;
        }
    }

    /** A cell as tall as it is wide. */
    private static class SquareFrameLayout extends FrameLayout {

        SquareFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
