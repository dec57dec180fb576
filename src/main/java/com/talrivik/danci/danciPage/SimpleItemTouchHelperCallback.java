/*
 * Lets a RecyclerView reorder its rows by dragging them up or down, never by swiping, and hands
 * each move to the adapter it was built with.
 */
package com.talrivik.danci.danciPage;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Describe : 长按上下拖拽排序，不可侧滑
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public ItemTouchHelperAdapter adapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags are UP|DOWN and swipe flags are 0, so rows never move sideways and onSwiped
        // is never reached by a gesture.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        // The adapter reorders its data; returning true reports the move as done, so dragging
        // carries on from the new position.
        adapter.onItemMove(srcHolder, targetHolder);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
