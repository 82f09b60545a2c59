/*
 * Sets up the ad SDK once and hands out its ad manager. init builds the config and starts the SDK
 * only while the static flag is false. get returns the manager only after that flag is set, so
 * init must run before any get call.
 */
package com.camera.two.xiangji.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.camera.two.xiangji.App;

/**
 * 保证adsdk初始化一次
 */
public class TTAdManagerHolder {

    /**
     * Set as soon as TTAdSdk.init returns, without waiting for the callback, so it records that
     * setup was started.
     */
    private static boolean sInit;

    /**
     * 返回TTAdManager对象用于请求广告
     */
    public static TTAdManager get() {
        // Fails fast with an unchecked exception instead of returning a manager from an SDK that
        // was never set up.
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    /**
     * 初始化广告SDK
     */
    public static void init(final TTAdSdk.InitCallback callback) {
        doInit(callback);
    }

    private static void doInit(TTAdSdk.InitCallback callback) {
        // A second init call does nothing, and its callback is never passed to the SDK.
        if (!sInit) {
            TTAdSdk.init(App.getContext(), buildConfig(), callback);
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                // 穿山甲app_id
                .appId(AdConfig.getAdAppId())
                // 允许直接下载的网络类型
                .directDownloadNetworkType(4, 1)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false) //测试阶段打开，可以通过日志排查问题
                .supportMultiProcess(false) //是否支持多进程
                .needClearTaskReset()
                .build();
    }
}
