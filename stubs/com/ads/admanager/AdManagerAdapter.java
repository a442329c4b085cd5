/*
 * Stand-in for the outside ad service library, written for this project; it is not that library.
 * Ad rows stay empty: no native ad is ever shown in them.
 */
package com.ads.admanager;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView adapter over a list that mixes the app's items with native ad items
 * (AdManagerAdapterItem.NativeAdItem, put in by the caller). Subclasses make the view holders of
 * their own rows (createViewHolder) and fill them (bind); an ad item gets an empty, zero-height row.
 */
public abstract class AdManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View type of the app's own rows. */
    private static final int VIEW_TYPE_ITEM = 0;
    /** View type of native ad rows. */
    private static final int VIEW_TYPE_NATIVE_AD = 1;

    private final ArrayList<Object> items;

    /**
     * The stand-in places and loads no ads itself, so only the list is used.
     *
     * @param items                 the list shown; the caller changes it in place and notifies
     * @param startShowFromThisItem where the adapter would start placing ads itself (-1: never)
     * @param showNextAfterXItem    spacing of ads the adapter would place itself (-1: never)
     * @param adUnitID              native ad placement name
     * @param minutesReloadAd       how often ads would be reloaded
     */
    public AdManagerAdapter(ArrayList<Object> items, int startShowFromThisItem, int showNextAfterXItem,
                            String adUnitID, long minutesReloadAd) {
        this.items = items;
    }

    /** Makes the view holder of one of the app's rows. */
    public abstract RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent,
                                                             int viewType);

    /** Fills the row at the position; called for every position, ad rows included. */
    public abstract void bind(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof AdManagerAdapterItem.NativeAdItem
                ? VIEW_TYPE_NATIVE_AD : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_NATIVE_AD) {
            // An empty row with RecyclerView layout params already set, since subclasses change
            // its margins while binding.
            FrameLayout adRow = new FrameLayout(parent.getContext());
            adRow.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new NativeAdViewHolder(adRow);
        }
        return createViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder, position);
    }

    /** Holder of an (always empty) native ad row. */
    private static class NativeAdViewHolder extends RecyclerView.ViewHolder {

        public NativeAdViewHolder(FrameLayout itemView) {
            super(itemView);
        }
    }

    /** Kinds of items the adapter places itself in the list. */
    public abstract static class AdManagerAdapterItem {

        private AdManagerAdapterItem() {
        }

        /** Marks a native ad slot in the list; the one INSTANCE is used for every slot. */
        public static final class NativeAdItem extends AdManagerAdapterItem {

            public static final NativeAdItem INSTANCE = new NativeAdItem();

            private NativeAdItem() {
            }
        }
    }
}
