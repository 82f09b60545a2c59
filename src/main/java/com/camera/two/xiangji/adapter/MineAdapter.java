/*
 * Shows a caller-supplied list of Integer drawable resource ids, one image per row, using the
 * item_mine layout.
 */
package com.camera.two.xiangji.adapter;

import com.camera.two.xiangji.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public MineAdapter(List<Integer> dataList) {
        super(R.layout.item_mine, dataList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
        // Each value goes straight to setImageResource, so it must be a valid drawable id.
        baseViewHolder.setImageResource(R.id.iv_item, integer);
    }

}
