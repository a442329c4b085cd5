/*
 * Stand-in for the outside photo picker library, written for this project; it is not that
 * library.
 */
package com.gallery.views;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.commonmanagers.listeners.INativeListener;
import com.bumptech.glide.Glide;
import com.gallery.adapter.ThumbPhotoAdapter;
import com.gallery.model.Photo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A photo picker grid: a RecyclerView with a GridLayoutManager showing the custom tiles first and
 * then the photos, either the device's images (newest first, from MediaStore) or the Uris the app
 * gives. Photo taps go to the view's Context when it implements ThumbPhotoAdapter.IItemsListener,
 * custom-tile taps when it implements ThumbPhotoAdapter.ICustomComponentListener. This stand-in
 * places no ad tiles in the grid.
 */
public class CustomPickPhotoView extends FrameLayout {

    /** Where the photos come from. */
    public enum TYPE {
        /** The device's images, read from MediaStore. */
        GALLERY_WITH_IMAGES,
        /** The Uris given to setup. */
        CUSTOM_IMAGES
    }

    /** Told when the photos are being loaded and when they are shown. */
    public interface IProgressSetter {

        void startProgressBar();

        void stopProgressBar();

        /** The grid holds the loaded photos. */
        void dataReady();
    }

    private static final int DEFAULT_SELECTED_COLOR = 0x88000000;
    private static final int DEFAULT_NUMBER_COLOR = Color.WHITE;

    private final RecyclerView recyclerView;
    private final List<Object> customElements = new ArrayList<>();
    private final ThumbPhotoAdapter.IItemsListener itemsListener;
    private final ThumbPhotoAdapter.ICustomComponentListener customComponentListener;

    private IProgressSetter progressSetter;
    private TYPE type;
    private List<Uri> customImages = new ArrayList<>();
    private ThumbPhotoAdapter adapter;

    public CustomPickPhotoView(Context context) {
        this(context, null);
    }

    public CustomPickPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        itemsListener = findListener(context, ThumbPhotoAdapter.IItemsListener.class);
        customComponentListener = findListener(context, ThumbPhotoAdapter.ICustomComponentListener.class);
    }

    public void setProgressSetter(IProgressSetter progressSetter) {
        this.progressSetter = progressSetter;
    }

    /**
     * Sets the grid up and loads its photos, dropping any earlier selection (custom tiles stay).
     *
     * @param type               where the photos come from
     * @param images             the photos for CUSTOM_IMAGES (ignored for GALLERY_WITH_IMAGES)
     * @param spacing            space between cells, in pixels
     * @param spanCount          cells per row
     * @param pickMode           PickConfig.MODE_SINGLE_PICK or PickConfig.MODE_MULTIP_PICK
     * @param maxPickSize        most photos that can be selected; 0 makes a tap a click
     * @param showSelectionOrder whether selected photos show their place in the selection order
     * @param selectedColor      cover colour of selected photos; -1 for the default
     * @param numberColor        colour of the selection number; -1 for the default
     * @param firstAdPosition    kept for the callers: this stand-in shows no ad tiles
     * @param adInterval         kept for the callers: this stand-in shows no ad tiles
     * @param adSpanSize         kept for the callers: this stand-in shows no ad tiles
     */
    public void setup(TYPE type, List<Uri> images, int spacing, int spanCount, int pickMode, int maxPickSize,
                      boolean showSelectionOrder, int selectedColor, int numberColor,
                      int firstAdPosition, int adInterval, int adSpanSize) {
        this.type = type;
        this.customImages = new ArrayList<>(images);
        adapter = new ThumbPhotoAdapter(pickMode, maxPickSize, showSelectionOrder,
                selectedColor == -1 ? DEFAULT_SELECTED_COLOR : selectedColor,
                numberColor == -1 ? DEFAULT_NUMBER_COLOR : numberColor,
                spacing, type == TYPE.GALLERY_WITH_IMAGES, itemsListener, customComponentListener);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        recyclerView.setAdapter(adapter);
        refreshAll();
    }

    /** Puts these tiles before the current custom tiles; their taps report their custom index. */
    public void insertCustomElements(List<Object> elements) {
        customElements.addAll(0, elements);
        if (adapter != null) {
            adapter.setItems(customElements, buildPhotos());
        }
    }

    /**
     * Reloads the photos (the device's images again, or the given Uris) and keeps the custom tiles
     * and the selection of photos still shown. Does nothing before setup.
     */
    public void refreshAll() {
        if (adapter == null) {
            return;
        }
        if (progressSetter != null) {
            progressSetter.startProgressBar();
        }
        adapter.setItems(customElements, buildPhotos());
        if (progressSetter != null) {
            progressSetter.stopProgressBar();
            progressSetter.dataReady();
        }
    }

    /** Marks the photo with this Uri as selected, as if it had been picked before. */
    public void select(Uri uri) {
        if (adapter != null) {
            adapter.select(uri);
        }
    }

    /**
     * Asks for the grid's native ads. This stand-in has no ads: the listener, when given, hears
     * that none is ready.
     */
    public void refreshNativeAds(boolean reload, INativeListener listener) {
        if (listener != null) {
            listener.onNativeNotReady();
        }
    }

    /** Stops the thumbnail loads of the cells on screen. */
    public void stop() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            ImageView image = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
            Glide.with(image).clear(image);
        }
    }

    private List<Photo> buildPhotos() {
        List<Uri> uris = type == TYPE.GALLERY_WITH_IMAGES ? queryDeviceImages() : customImages;
        List<Photo> photos = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            photos.add(new Photo(i, uris.get(i)));
        }
        return photos;
    }

    /** Content Uris of the device's images, newest (highest id) first. */
    private List<Uri> queryDeviceImages() {
        List<Long> ids = new ArrayList<>();
        ContentResolver resolver = getContext().getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, null);
        if (cursor != null) {
            try {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(idColumn));
                }
            } finally {
                cursor.close();
            }
        }
        Collections.sort(ids, Collections.reverseOrder());
        List<Uri> uris = new ArrayList<>();
        for (Long id : ids) {
            uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
        }
        return uris;
    }

    private static <T> T findListener(Context context, Class<T> type) {
        while (context != null) {
            if (type.isInstance(context)) {
                return type.cast(context);
            }
            if (!(context instanceof ContextWrapper)) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
