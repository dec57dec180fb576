package com.talrivik.danci.danciPage;

import android.support.v7.widget.RecyclerView;

/**
 * Describe : 拖拽移动的接口
 */

public interface ItemTouchHelperAdapter {

    /**
     * 条目移动时调用
     *
     * @param srcHolder  移动前的条目
     * @param targetHolder 移动后的条目
     */
    void onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

}
