/*
 * Items come from ThisUtils.getHead at construction; each Integer is used as a drawable resource
 * id and shown as the row's image.
 */
package com.camera.two.xiangji.adapter;

import com.camera.two.xiangji.R;
import com.camera.two.xiangji.util.ThisUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HeadAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public HeadAdapter() {
        super(R.layout.item_head, ThisUtils.getHead());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
        baseViewHolder.setImageResource(R.id.iv_item, integer);
    }
}
