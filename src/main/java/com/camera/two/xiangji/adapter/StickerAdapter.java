/*
 * Shows the list from ThisUtils.getSticker, each Integer used as a drawable resource id for the
 * row image in the item_sticker layout.
 */
package com.camera.two.xiangji.adapter;

import com.camera.two.xiangji.R;
import com.camera.two.xiangji.util.ThisUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public StickerAdapter() {
        super(R.layout.item_sticker, ThisUtils.getSticker());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
        baseViewHolder.setImageResource(R.id.iv_item, integer);
    }
}
