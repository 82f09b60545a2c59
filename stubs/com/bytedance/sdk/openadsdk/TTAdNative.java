// Plain stand-in for the ad SDK, so the app's ad flow runs.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** Each load answers on the main looper: onError for a slot without code id, else the ad. */
public class TTAdNative {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String NO_CODE = "empty code id";
    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    /** The answer comes at once, so the timeout never runs out. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        MAIN.post(() -> {
            // Only an empty code id gives an error in this stub, and no request is made; the real
            // SDK asks its server, which can also fail or return no ad.
            if (TextUtils.isEmpty(slot.getCodeId())) {
                listener.onError(-1, NO_CODE);
            } else {
                listener.onSplashAdLoad(new TTSplashAd(mContext));
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) {
                listener.onError(-1, NO_CODE);
            } else {
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, "横幅广告");
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, "插屏广告");
    }

    private void loadExpressAd(AdSlot slot, NativeExpressAdListener listener, String label) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) {
                listener.onError(-1, NO_CODE);
            } else {
                listener.onNativeExpressAdLoad(new TTNativeExpressAd(mContext, label));
            }
        });
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(TTNativeExpressAd ad);
    }
}
