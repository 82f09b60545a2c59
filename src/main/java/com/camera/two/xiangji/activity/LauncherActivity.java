/*
 * Splash screen that fetches the remote ad configuration, decides whether ads are shown for this
 * build's channel, and then either plays a splash ad or opens MainActivity. Control runs from init
 * to queryAdMethod, which makes up to three attempts, and then to showMain. After one second
 * showMain sets up analytics and the ad SDK and calls loadSplashAd. Ad errors, timeouts, skips,
 * the end of the ad countdown and disabled ads all lead to goToMainActivity. Results are shared
 * through static AdConfig fields that later screens read.
 */
package com.camera.two.xiangji.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.camera.two.xiangji.R;
import com.camera.two.xiangji.ad.AdConfig;
import com.camera.two.xiangji.ad.TTAdManagerHolder;
import com.camera.two.xiangji.base.BaseActivity;
import com.camera.two.xiangji.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {
    //开屏广告加载时间
    private static final int AD_TIME_OUT = 3000;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    private TTAdNative mTTAdNative;
    /**
     * Counts config request attempts. It starts at 1, so onError retries twice and gives up on the
     * third failure. queryAdMethod and initAdConfig share this counter, and this screen does not
     * reset it.
     */
    private int loadCount = 1;
    /** Runs showMain's one-second wait; its pending callback is dropped in onDestroy. */
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar removal and fullscreen flags are applied before super.onCreate, because
        // requestWindowFeature must run before the window gets any content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // When the launch only brings an existing task to the front, this copy closes at once, so
        // the splash flow does not run again over the app that is already open.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // AdConfig display counters are reset on each fresh launch, before the configuration is
        // fetched.
        AdConfig.showVideoCount = 0;
        AdConfig.showDialogAdCount = 0;
        queryAdMethod();
    }

    /**
     * Sets up Umeng analytics with the app key, the channel string resource and automatic page
     * tracking; showMain calls this only when ads are enabled.
     */
    private void initUmeng() {
        String token = "YOUR_UMENG_APP_KEY";
        String channel = getString(R.string.channel);
        UMConfigure.init(this, token, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }


    /**
     * An empty splash code id forces ads off first, since there would be no slot to load. After
     * one second the method branches on AdConfig.adDisable. With ads enabled it sets up Umeng,
     * initializes the ad SDK unless that already succeeded, and loads the splash ad. With ads
     * disabled it goes straight to MainActivity.
     */
    private void showMain() {
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisable = true;
        }
        handler.postDelayed(() -> {
            if (!AdConfig.adDisable) {
                initUmeng();
                Log.i("广告TAG", "开始初始化");

                if (TTAdSdk.isInitSuccess()) {
                    Log.i("广告TAG", "初始化成功1");
                    loadSplashAd();
                } else {
                    // SDK init reports back asynchronously; on failure ads are switched off for
                    // the rest of the app before leaving, so later screens also see adDisable as
                    // true.
                    TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            Log.i("广告TAG", "初始化成功");
                            loadSplashAd();
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Log.i("广告TAG", "初始化失败");
                            AdConfig.adDisable = true;
                            goToMainActivity();

                        }
                    });

                }

            } else {
                goToMainActivity();

            }
        }, 1000);

    }

    /**
     * 获取(接口方式)
     */
    private void queryAdMethod() {
        // Posts the package key to the config endpoint; RxLife.toMain delivers the result on the
        // main thread, bound to this activity's lifecycle.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", "com.camera.two.xiangji")
                .asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        // Only a 200 response with a non-null obj map updates the ad ids and
                        // amounts; any other response disables ads only when closeAd equals 1.
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> infoModel = adConfigModel.getObj();
                            if (infoModel != null) {
                                // Entries are read by fixed keys: appName becomes the ad app id,
                                // and the huawei, vivo, xiaomi and oppo entries become the splash,
                                // video, dialog and banner code ids.
                                AdConfig.setAdAppId(infoModel.get("appName"));
                                AdConfig.setSplashCodeId(infoModel.get("huawei"));
                                AdConfig.setVideoCodeId(infoModel.get("vivo"));
                                AdConfig.setDialogCodeId(infoModel.get("xiaomi"));
                                AdConfig.setBannerCodeId(infoModel.get("oppo"));
                                String channel = getString(R.string.channel);
                                // When closeAd is -1, the entry keyed by this build's channel
                                // decides, and a value of 1.1 (in any case) disables ads.
                                // Otherwise huawei and vivo builds follow closeAd alone, where 1
                                // disables, and other channels use the same 1.1 check. Example:
                                // channel xiaomi with closeAd 0 and a xiaomi entry of "1.1" gives
                                // adDisable true; channel vivo with closeAd 0 gives false whatever
                                // the vivo entry holds.
                                if (adConfigModel.getCloseAd() == -1) {
                                    //关闭该渠道广告
                                    AdConfig.adDisable = "1.1".equalsIgnoreCase(infoModel.get(getString(R.string.channel)));
                                } else {
                                    if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                        //华为、vivo单个停用
                                        AdConfig.adDisable = adConfigModel.getCloseAd() == 1;//1停用
                                    } else {
                                        AdConfig.adDisable = "1.1".equalsIgnoreCase(infoModel.get(getString(R.string.channel)));
                                    }
                                }
                                // The meizu entry sets the reward amount and the baidu entry sets
                                // the dialog ad amount; an empty or non-numeric value leaves the
                                // earlier AdConfig value in place.
                                String string = infoModel.get("meizu");
                                if (!TextUtils.isEmpty(string)) {
                                    try {
                                        AdConfig.rewardAmount = Integer.parseInt(string);
                                    } catch (NumberFormatException exception) {
                                        exception.printStackTrace();
                                    }
                                }
                                string = infoModel.get("baidu");
                                if (!TextUtils.isEmpty(string)) {
                                    try {
                                        AdConfig.dialogAdAmount = Integer.parseInt(string);
                                    } catch (NumberFormatException exception) {
                                        exception.printStackTrace();
                                    }
                                }

                            } else {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }

                        // Every delivered response moves on to showMain, whatever its code.
                        showMain();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Trace: the first failure sets loadCount to 2 and retries, and the second
                        // sets it to 3 and retries. The third finds 3 > 2 and moves on with
                        // AdConfig as it stands, so at most three requests are sent.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount += 1;
                            queryAdMethod();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 初始化广告配置信息(Appid)
     */
    private void initAdConfig() {
        // Works like queryAdMethod but is keyed by the ad app id. It also adds one rule: a status
        // entry of "0" lets the channel's 1.1 check decide, regardless of closeAd. Its retries
        // count against the same loadCount.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class).to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> infoModel = adConfigModel.getObj();
                            if (infoModel != null) {
                                String status = infoModel.get("status");
                                if ("0".equals(status)) {
                                    AdConfig.adDisable = "1.1".equalsIgnoreCase(infoModel.get(getString(R.string.channel)));
                                } else {
                                    String channel = getString(R.string.channel);
                                    if (adConfigModel.getCloseAd() == -1) {
                                        //关闭该渠道广告
                                        AdConfig.adDisable = "1.1".equalsIgnoreCase(infoModel.get(getString(R.string.channel)));
                                    } else {
                                        if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                            //华为、vivo单个停用
                                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;//1停用
                                        } else {
                                            AdConfig.adDisable = "1.1".equalsIgnoreCase(infoModel.get(getString(R.string.channel)));
                                        }
                                    }
                                }
                                String string = infoModel.get("meizu");
                                if (!TextUtils.isEmpty(string)) {
                                    try {
                                        AdConfig.rewardAmount = Integer.parseInt(string);
                                    } catch (NumberFormatException exception) {
                                        exception.printStackTrace();
                                    }
                                }
                                string = infoModel.get("baidu");
                                if (!TextUtils.isEmpty(string)) {
                                    try {
                                        AdConfig.dialogAdAmount = Integer.parseInt(string);
                                    } catch (NumberFormatException exception) {
                                        exception.printStackTrace();
                                    }
                                }

                            } else {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount += 1;
                            initAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载开屏广告
     */
    final void loadSplashAd() {
        // Requests a splash ad for the splash code id, with a 1080×1920 accepted image size and
        // the 3000 ms timeout. A loaded ad is placed in mSplashContainer, and its interaction
        // listener decides when to leave.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                //这个参数设置即可，不影响模板广告的大小
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.d("广告TAG", "开屏广告请求成功");
                // A null ad returns without navigating, so in that case nothing here leaves the
                // splash screen.
                if (ttSplashAd == null) {
                    return;
                }
                View view = ttSplashAd.getSplashView();
                // The ad view is attached only while the container is bound and the activity is
                // not finishing; otherwise the user goes straight on. When ads are marked off, the
                // view stays visible, but clicks are disabled on both the container and the view.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    if (AdConfig.adDisable) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMainActivity();
                    }
                });
                // The download listener is set only for ads whose interaction type is an app
                // download; hasShow just records, once, that a download became active.
                if (ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }


    //跳转到主页面
    final void goToMainActivity() {
        // MainActivity is started before finish, so the main screen opens and this splash leaves
        // the back stack through the animation-free finish override.
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }


    @Override
    protected void onDestroy() {
        // Drops showMain's pending callback and detaches the ad view before teardown, so nothing
        // starts from this screen and the container no longer holds the view.
        handler.removeCallbacksAndMessages(null);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }


}
