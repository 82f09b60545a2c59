/*
 * Media picker list that lets the user tick up to maxCheckSize items. The adapter registers itself
 * as its own click listener. A click toggles the item in checkModels and rebinds that row, and
 * convert reads checkModels to set each radio button, so the stored picks and the drawn ticks stay
 * in step. When the limit is reached, a dialog states the limit and the media kind of the clicked
 * item.
 */
package com.camera.two.xiangji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.camera.two.xiangji.R;
import com.camera.two.xiangji.entity.MediaModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> implements OnItemClickListener {

    /**
     * Picked items in tap order; membership is decided by MediaModel equality through contains and
     * remove.
     */
    private final ArrayList<MediaModel> checkModels = new ArrayList<>();

    private final int maxCheckSize;

    public PickerMediaAdapter(List<MediaModel> dataList, int maxCheckSize) {
        super(R.layout.item_picker_media, dataList);
        setOnItemClickListener(this);

        this.maxCheckSize = maxCheckSize;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MediaModel mediaModel) {
        QMUIRadiusImageView2 qiv2 = baseViewHolder.getView(R.id.qiv2_item);
        // Flag 1 items get a fixed audio icon shown whole; all other flags load the file at
        // getPath with Glide, cropped to fill.
        if (mediaModel.getFlag() == 1) {
            qiv2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            qiv2.setImageResource(R.drawable.icon_audio);
        } else {
            qiv2.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Glide.with(getContext())
                    .load(mediaModel.getPath())
                    .into(qiv2);
        }

        RadioButton rb = baseViewHolder.getView(R.id.rb_item);
        rb.clearFocus();
        // The checked state is set from checkModels on every bind, so a recycled view never keeps
        // another item's tick.
        rb.setChecked(checkModels.contains(mediaModel));

        TextView textView = baseViewHolder.getView(R.id.tv_item);
        // Flag 0 items hide the duration text; every other flag shows getDuration.
        if (mediaModel.getFlag() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(mediaModel.getDuration());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        MediaModel mediaModel = getItem(position);
        if (checkModels.contains(mediaModel)) {
            checkModels.remove(mediaModel);
            notifyItemChanged(position);
        } else {
            // With maxCheckSize 9 and 9 items ticked, a tenth tap opens the dialog and adds
            // nothing; unticking is always allowed.
            if (checkModels.size() < maxCheckSize) {
                checkModels.add(mediaModel);
                notifyItemChanged(position);
            } else {
                String title;
                if (mediaModel.getFlag() == 0) {
                    title = "张图片";
                } else if (mediaModel.getFlag() == 1) {
                    title = "个音频";
                } else {
                    title = "个视频";
                }

                // E.g. maxCheckSize 9 on a flag 0 item gives "最多9张图片！".
                title = "最多" + maxCheckSize + title + "！";

                QMUIDialog qmuiDialog = new QMUIDialog.MessageDialogBuilder(getContext())
                        .setMessage(title)
                        .addAction("确定", (dialog, index) -> {
                            dialog.dismiss();
                        })
                        .create();
                qmuiDialog.show();
            }
        }
    }

    /**
     * Returns the live list, so callers see later clicks, and changes they make alter which rows
     * show as ticked on the next bind.
     */
    public ArrayList<MediaModel> getCheckModels() {
        return checkModels;
    }

}
