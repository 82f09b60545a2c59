// Plain stand-in for the ad SDK, so the app's ad flow runs.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

final class AdViews {

    /** A coloured box with a centred label and a button in its top end corner. */
    static FrameLayout make(Context context, String label, String button, View.OnClickListener onButton) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(0xFF3F51B5);
        // Keeps touches from reaching the views below.
        view.setClickable(true);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setTextSize(20);
        view.addView(text, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText(button);
        close.setTextColor(Color.WHITE);
        close.setPadding(16, 16, 16, 16);
        close.setOnClickListener(onButton);
        view.addView(close, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return view;
    }
}
