// Plain stand-in for the ad SDK, so the app's ad flow runs.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/** Shows for 3 s once attached; ends once, by skip or time over. */
public class TTSplashAd {
    private final View mView;
    private final Runnable mTimeOver = () -> end(false);
    private AdInteractionListener mListener;
    private boolean mEnded;

    TTSplashAd(Context context) {
        mView = AdViews.make(context, "开屏广告", "跳过", v -> end(true));
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Posted, so a listener set right after addView still hears of it.
                v.post(() -> {
                    if (mListener != null) {
                        mListener.onAdShow(v, getInteractionType());
                    }
                });
                v.postDelayed(mTimeOver, 3000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeCallbacks(mTimeOver);
            }
        });
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    /** Never a download ad. */
    public int getInteractionType() {
        return 0;
    }

    /** Nothing is downloaded, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    private void end(boolean skipped) {
        if (mEnded) {
            return;
        }
        mEnded = true;
        if (mListener != null) {
            if (skipped) {
                mListener.onAdSkip();
            } else {
                mListener.onAdTimeOver();
            }
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
