// Plain stand-in for the ad SDK, so the app's ad flow runs.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/** A banner view, or with showInteractionExpressAd a dialog; its close button dismisses it. */
public class TTNativeExpressAd {
    private final View mView;
    private ExpressAdInteractionListener mListener;
    private Dialog mDialog;

    TTNativeExpressAd(Context context, String label) {
        mView = AdViews.make(context, label, "关闭", v -> {
            if (mDialog != null) {
                mDialog.dismiss();
            } else {
                dismissed();
            }
        });
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mListener != null) {
                    // Called on every attach with a fixed type of 0, where the SDK passes the ad's
                    // interaction type.
                    mListener.onAdShow(v, 0);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getExpressAdView() {
        return mView;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void showInteractionExpressAd(Activity activity) {
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mView);
        mDialog.setOnDismissListener(d -> dismissed());
        mDialog.show();
    }

    private void dismissed() {
        if (mListener != null) {
            mListener.onAdDismiss();
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdShow(View view, int type);

        void onAdDismiss();
    }
}
