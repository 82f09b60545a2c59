package com.camera.two.xiangji.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.camera.two.xiangji.base.BaseActivity;

/**
 * Base for screens with ads: dialog, banner and full-screen video ads, each skipped when ads are
 * off or their count for this launch is used up.
 */
public abstract class AdActivity extends BaseActivity {

    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, which runs init().
        mActivity = this;
        if (!AdConfig.adDisable) {
            // Does nothing once the launcher has started the SDK; otherwise starts it so
            // TTAdManagerHolder.get() works.
            TTAdManagerHolder.init(null);
        }
        super.onCreate(savedInstanceState);
    }

    protected void loadDialogAd() {
        if (AdConfig.adDisable || AdConfig.showDialogAdCount >= AdConfig.dialogAdAmount) {
            return;
        }
        AdConfig.showDialogAdCount++;
        TTAdManagerHolder.get().createAdNative(this).loadInteractionExpressAd(AdManager.slot(AdConfig.getDialogCodeId()),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onNativeExpressAdLoad(TTNativeExpressAd ad) {
                        if (!isFinishing()) {
                            ad.showInteractionExpressAd(mActivity);
                        }
                    }
                });
    }

    protected void showBannerAd(FrameLayout container) {
        if (AdConfig.adDisable || container == null) {
            return;
        }
        TTAdManagerHolder.get().createAdNative(this).loadBannerExpressAd(AdManager.slot(AdConfig.getBannerCodeId()),
                new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onNativeExpressAdLoad(TTNativeExpressAd ad) {
                        View view = ad.getExpressAdView();
                        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdShow(View view, int type) {
                            }

                            @Override
                            public void onAdDismiss() {
                                container.removeView(view);
                            }
                        });
                        container.removeAllViews();
                        container.addView(view, FrameLayout.LayoutParams.MATCH_PARENT,
                                (int) (64 * getResources().getDisplayMetrics().density));
                    }
                });
    }

    /**
     * Shows the video ad, then calls adCloseCallBack when it closes or fails to load; with ads off
     * or the launch's video amount used up, calls it at once.
     */
    protected void showVideoAd() {
        if (AdConfig.adDisable || AdConfig.showVideoCount >= AdConfig.rewardAmount) {
            adCloseCallBack();
            return;
        }
        AdConfig.showVideoCount++;
        AdManager.getInstance().setActivity(this).showFullVideoAd(this::adCloseCallBack);
    }

    protected void adCloseCallBack() {
    }
}
