// Plain stand-in for the ad SDK, so the app's ad flow runs.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/** Shown as a view over the activity's content until its close button is tapped. */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener mListener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = AdViews.make(activity, "视频广告", "关闭", v -> {
            content.removeView((View) v.getParent());
            if (mListener != null) {
                mListener.onAdClose();
            }
        });
        content.addView(view, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        if (mListener != null) {
            mListener.onAdShow();
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }
}
