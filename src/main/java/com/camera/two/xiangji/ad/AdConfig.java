/*
 * Holds process-wide static state with no synchronisation, read by AdActivity before each ad. The
 * code-id fields stay null until their setters run. Each counter is compared with its amount
 * before a show and incremented on every show.
 */
package com.camera.two.xiangji.ad;

/**
 * Ad settings filled from the config server at launch, and the counts of ads shown since then.
 */
public class AdConfig {
    /**
     * When true, AdActivity loads no ads, and showVideoAd calls adCloseCallBack at once; tests set
     * it to keep the ad SDK out.
     */
    public static boolean adDisable;
    public static int showVideoCount;
    /**
     * With this default of 3, the first three showVideoAd calls in a process each try a video, and
     * the fourth goes straight to adCloseCallBack.
     */
    public static int rewardAmount = 3;
    public static int showDialogAdCount;
    /**
     * Same cap for dialog ads; the fourth loadDialogAd call with the default returns without
     * loading.
     */
    public static int dialogAdAmount = 3;

    private static String adAppId;
    private static String splashCodeId;
    private static String videoCodeId;
    private static String dialogCodeId;
    private static String bannerCodeId;

    public static String getAdAppId() {
        return adAppId;
    }

    public static void setAdAppId(String adAppId) {
        AdConfig.adAppId = adAppId;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        AdConfig.splashCodeId = splashCodeId;
    }

    public static String getVideoCodeId() {
        return videoCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        AdConfig.videoCodeId = videoCodeId;
    }

    public static String getDialogCodeId() {
        return dialogCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        AdConfig.dialogCodeId = dialogCodeId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }
}
