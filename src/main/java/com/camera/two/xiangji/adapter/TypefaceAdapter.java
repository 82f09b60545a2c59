package com.camera.two.xiangji.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.camera.two.xiangji.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TypefaceAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {

    public TypefaceAdapter(List<String> dataList) {
        super(R.layout.item_typeface, dataList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String assetPath) {
        TextView textView = baseViewHolder.getView(R.id.tv_item);

        int position = getItemPosition(assetPath);
        // A recycled view may still have a font load running for its old item; the tag names the
        // item it shows now, so a late load only sets its font when the view still shows that item.
        textView.setTag(assetPath);
        // Position 0 is the system font; every other item is an asset path loaded as a typeface.
        if (position == 0) {
            textView.setText("系统字体");
            textView.setTypeface(Typeface.DEFAULT);
        } else {
            textView.setText("示例文字");
            // 在子线程加载字体文件，再回到主线程设置
            new Thread(() -> {
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), assetPath);
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (assetPath.equals(textView.getTag())) textView.setTypeface(typeface);
                    }
                }.sendEmptyMessage(0);
            }).start();
        }

        // The checked row gets the ic_txt_style_c background with white text; the rest get black
        // text.
        if (position == baseCheckPosition) {
            textView.setBackgroundResource(R.mipmap.ic_txt_style_c);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundResource(R.mipmap.ic_txt_style);
            textView.setTextColor(Color.BLACK);
        }
    }

}
