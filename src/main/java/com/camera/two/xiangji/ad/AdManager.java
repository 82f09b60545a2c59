package com.camera.two.xiangji.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Loads the full-screen video ad and keeps it until it is shown.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private Activity mActivity;
    private TTFullScreenVideoAd mVideoAd;
    private Runnable mOnClose;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdManager setActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    /**
     * Loads a video ad and keeps it; with show true it is shown as soon as it has loaded.
     */
    public void loadFullVideoAd(boolean show) {
        TTAdManagerHolder.get().createAdNative(mActivity).loadFullScreenVideoAd(slot(AdConfig.getVideoCodeId()),
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        if (show) {
                            closed();
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        mVideoAd = ad;
                        if (show) {
                            show();
                        }
                    }
                });
    }

    /**
     * Shows the kept video ad, or loads one and shows it. onClose runs once, when the ad closes or
     * fails to load.
     */
    public void showFullVideoAd(Runnable onClose) {
        mOnClose = onClose;
        if (mVideoAd != null) {
            show();
        } else {
            loadFullVideoAd(true);
        }
    }

    private void show() {
        TTFullScreenVideoAd ad = mVideoAd;
        // Each ad is shown once; the next show loads a new one.
        mVideoAd = null;
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
                closed();
            }
        });
        ad.showFullScreenVideoAd(mActivity);
    }

    private void closed() {
        Runnable onClose = mOnClose;
        mOnClose = null;
        if (onClose != null) {
            onClose.run();
        }
    }

    static AdSlot slot(String codeId) {
        return new AdSlot.Builder().setCodeId(codeId).build();
    }
}
