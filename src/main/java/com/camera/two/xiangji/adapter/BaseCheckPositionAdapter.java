/*
 * Base adapter that remembers one selected row, starting at position 0; subclasses read
 * baseCheckPosition while binding to mark that row.
 */
package com.camera.two.xiangji.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    protected int baseCheckPosition = 0;

    public BaseCheckPositionAdapter(int layoutResId, List<T> dataList) {
        super(layoutResId, dataList);
    }

    /**
     * Returns false and redraws nothing when the position is unchanged; otherwise it rebinds the
     * old and new rows, e.g. moving from 2 to 5 rebinds rows 2 and 5.
     */
    public boolean updateCheckPosition(int checkPosition) {
        if (baseCheckPosition == checkPosition) return false;
        int oldPosition = baseCheckPosition;
        baseCheckPosition = checkPosition;
        notifyItemChanged(oldPosition);
        notifyItemChanged(baseCheckPosition);
        return true;
    }

    public int getBaseCheckPosition() {
        return baseCheckPosition;
    }

}
