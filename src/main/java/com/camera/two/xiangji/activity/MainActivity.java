/*
 * Home screen with two tabs, home and settings, over a non-swipeable pager, plus a camera button
 * that goes through an ad. A click calls showVideoAd. When the adCloseCallBack hook runs, storage
 * permission is requested, and CameraActivity opens if it is granted. On init, unless
 * AdConfig.adDisable is set, a full-screen video is preloaded and the banner and dialog ads are
 * shown.
 */
package com.camera.two.xiangji.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.camera.two.xiangji.R;
import com.camera.two.xiangji.ad.AdActivity;
import com.camera.two.xiangji.ad.AdConfig;
import com.camera.two.xiangji.ad.AdManager;
import com.camera.two.xiangji.base.BaseFragment;
import com.camera.two.xiangji.fragment.HomeFrament;
import com.camera.two.xiangji.fragment.SettingFragment;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdActivity {
    @BindView(R.id.camera)
    QMUIAlphaImageButton camera;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerAd)
    FrameLayout bannerView;
    private ArrayList<BaseFragment> mPages;

    @Override
    protected void init() {
        // Fade transition for arriving here, since the launcher's own finish suppresses its exit
        // animation.
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVideoAd();
            }
        });

        // Tabs are built first because initPages links the pager to the tabs already added, which
        // keeps tab i paired with page i.
        initTabs();
        initPages();
        showDialogAd();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // The permission request is posted to the banner view's queue, so it runs on the UI thread
        // after the current ad-close handling ends. Only a full grant opens CameraActivity; a
        // partial or refused grant shows a toast.
        bannerView.post(() -> XXPermissions.with(mActivity)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            Intent intent = new Intent(mActivity, CameraActivity.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(mActivity, "无法访问本地存储!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    private void showDialogAd() {
        // With ads off, nothing is loaded and the banner container stays as it is.
        if (AdConfig.adDisable) return;
        AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        showBannerAd(bannerView);
        loadDialogAd();
    }

    private void initTabs() {
        // One builder makes both tabs. The bold type, 13sp text size and fixed icon colors set
        // here carry over to each build, while the drawables and text are replaced per tab.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f).setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13)).setDynamicChangeIconColor(false);
        QMUITab home = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("首页")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab setting = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel))
                .setText("我的")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        // Tab order must match the mPages order: home at index 0, settings at index 1.
        tabSegment.addTab(home);
        tabSegment.addTab(setting);
        tabSegment.notifyDataChanged();
    }

    private void initPages() {
        mPages = new ArrayList<>();
        mPages.add(new HomeFrament());
        mPages.add(new SettingFragment());
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), mPages));
        // Swiping is off, so pages change only through the tabs; false keeps the tabs built in
        // initTabs instead of taking titles from the adapter.
        viewPager.setSwipeable(false);
        tabSegment.setupWithViewPager(viewPager, false);
    }


    /**
     * Serves the fixed fragment instances from mPages by position; the count is the list size,
     * which is two here.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }


}
