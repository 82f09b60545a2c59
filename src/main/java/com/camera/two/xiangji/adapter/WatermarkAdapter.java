/*
 * Items come from ThisUtils.getSticker, the same source StickerAdapter uses, but are drawn with
 * the item_watermark layout; each Integer is set as the row's image resource.
 */
package com.camera.two.xiangji.adapter;

import com.camera.two.xiangji.R;
import com.camera.two.xiangji.util.ThisUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WatermarkAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public WatermarkAdapter() {
        super(R.layout.item_watermark, ThisUtils.getSticker());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
        baseViewHolder.setImageResource(R.id.iv_item, integer);
    }

}
