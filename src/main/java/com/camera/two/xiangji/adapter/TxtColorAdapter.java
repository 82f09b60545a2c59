/*
 * Color swatch list from ThisUtils.getTxtColor with one selected swatch, starting at the first,
 * tracked by the base class.
 */
package com.camera.two.xiangji.adapter;

import com.camera.two.xiangji.R;
import com.camera.two.xiangji.util.ThisUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TxtColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public TxtColorAdapter() {
        super(R.layout.item_txt_color, ThisUtils.getTxtColor());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
        baseViewHolder.setBackgroundColor(R.id.qiv2_item, integer);
        // Each Integer is a color value, not a resource id; the mark shows only on the selected
        // row and keeps its space on the others.
        baseViewHolder.setVisible(R.id.iv_item, getItemPosition(integer) == baseCheckPosition);
    }
}
