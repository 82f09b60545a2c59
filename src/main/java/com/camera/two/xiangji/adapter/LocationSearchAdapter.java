/*
 * Shows each point-of-interest search result as two text lines, its title and its snippet.
 */
package com.camera.two.xiangji.adapter;

import com.amap.api.services.core.PoiItem;
import com.camera.two.xiangji.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class LocationSearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public LocationSearchAdapter(List<PoiItem> dataList) {
        super(R.layout.item_location_search, dataList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PoiItem poiItem) {
        baseViewHolder.setText(R.id.tv_item1, poiItem.getTitle());
        baseViewHolder.setText(R.id.tv_item2, poiItem.getSnippet());
        // Hides the divider on the last row only, keeping its space; with 5 results, rows 0 to 3
        // show it and row 4 does not.
        baseViewHolder.setVisible(R.id.v_item, getItemPosition(poiItem) != getItemCount() - 1);
    }

}
