/*
 * Snaps a RecyclerViewPager back onto its current page whenever scrolling goes idle; scroll deltas
 * are ignored.
 */
package com.renmelix.diary.components;

import androidx.recyclerview.widget.RecyclerView;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class CustomScrollListener extends RecyclerView.OnScrollListener {
    public CustomScrollListener() {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the idle state on a RecyclerViewPager triggers the snap; any other RecyclerView
        // passes through untouched.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView instanceof RecyclerViewPager) {
            recyclerView.scrollToPosition(((RecyclerViewPager) recyclerView).getCurrentPosition());
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
