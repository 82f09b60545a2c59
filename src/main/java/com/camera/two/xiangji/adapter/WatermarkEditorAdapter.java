/*
 * Lists watermark entries, each with an open or closed icon chosen from isOpen and two text lines
 * for the title and description.
 */
package com.camera.two.xiangji.adapter;

import com.camera.two.xiangji.R;
import com.camera.two.xiangji.entity.WatermarkModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WatermarkEditorAdapter extends BaseQuickAdapter<WatermarkModel, BaseViewHolder> {

    public WatermarkEditorAdapter(List<WatermarkModel> dataList) {
        super(R.layout.item_watermark_editor, dataList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WatermarkModel watermarkModel) {
        // Both branches set the icon, so a recycled row never keeps the previous entry's state; a
        // change to isOpen shows only once that row is rebound, e.g. through notifyItemChanged.
        if (watermarkModel.isOpen()) {
            baseViewHolder.setImageResource(R.id.iv_item, R.mipmap.ic_watermark_open);
        } else {
            baseViewHolder.setImageResource(R.id.iv_item, R.mipmap.ic_watermark_close);
        }

        baseViewHolder.setText(R.id.tv_item1, watermarkModel.getTitle());
        baseViewHolder.setText(R.id.tv_item2, watermarkModel.getDes());
    }

}
