/*
 * Binds each filter type to its thumbnail and name through FilterTypeHelper, and marks the row
 * that matches the inherited selected position.
 */
package com.camera.two.xiangji.adapter;

import com.camera.two.xiangji.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zero.magicshow.common.utils.FilterTypeHelper;
import com.zero.magicshow.core.filter.utils.MagicFilterType;

import java.util.List;

public class FilterAdapter extends BaseCheckPositionAdapter<MagicFilterType, BaseViewHolder> {

    public FilterAdapter(List<MagicFilterType> dataList) {
        super(R.layout.item_filter, dataList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MagicFilterType magicFilterType) {
        baseViewHolder.setImageResource(R.id.qiv2_item, FilterTypeHelper.FilterType2Thumb(magicFilterType));
        baseViewHolder.setText(R.id.tv_item, FilterTypeHelper.FilterType2Name(magicFilterType));
        // The check mark is gone on every row except the selected one; after updateCheckPosition
        // only the two changed rows rebind, which is enough to move it.
        baseViewHolder.setGone(R.id.iv_item, baseCheckPosition != getItemPosition(magicFilterType));
    }

}
