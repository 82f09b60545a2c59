/*
 * Checks the main screen under Robolectric: its two tabs, the banner and dialog ads, and the video
 * ad that sits between the camera button and the camera screen. The stub ad SDK answers on the
 * main looper, so each step idles the looper before asserting. The @Before method resets the
 * static AdConfig counters and gives every ad slot a non-empty code id, which makes the stub load
 * an ad instead of reporting an error. It also grants all-files access. A test switches ads off by
 * setting adDisable before the activity is built.
 */
package com.camera.two.xiangji.activity;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.camera.two.xiangji.R;
import com.camera.two.xiangji.ad.AdConfig;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void reset() {
        AdConfig.adDisable = false;
        AdConfig.showVideoCount = 0;
        AdConfig.showDialogAdCount = 0;
        AdConfig.setVideoCodeId("v");
        AdConfig.setBannerCodeId("b");
        AdConfig.setDialogCodeId("d");
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
    }

    /** Grants or refuses all-files access, as the system settings screen would. */
    static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("storage");
        // The mode is set for this app's own uid and package, the pair an app-ops check looks up.
        app.getSystemService(AppOpsManager.class).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles again after setup so the ad loads posted during creation have answered.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The views of the given class whose subtree shows the text. */
    private static ArrayList<View> find(MainActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void showsTwoTabsAndATapSwitchesThePage() {
        AdConfig.adDisable = true;
        MainActivity activity = start();
        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("首页", tabs.getTab(0).getText().toString());
        assertEquals("我的", tabs.getTab(1).getText().toString());
        QMUIViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        // Reaches the second tab's view through the segment's first child. A real touch, rather
        // than setCurrentItem, checks the tab's own click handling.
        View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(1);
        long now = SystemClock.uptimeMillis();
        // A down at (5, 5) and an up 50 ms later at the same spot form a tap inside the tab.
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void withAdsOffNoAdShowsAndTheCameraGoesStraightOn() {
        AdConfig.adDisable = true;
        MainActivity activity = start();
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.bannerAd)).getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No view carries the video ad label, so the click went straight to the camera.
        assertTrue(find(activity, "视频广告").isEmpty());
        assertEquals(CameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withAdsOnTheBannerShowsAndTheVideoAdLeadsToTheCamera() {
        MainActivity activity = start();
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.bannerAd)).getChildCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With ads on, the click shows the video ad instead of starting the camera.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Several views can carry the 关闭 label, so the last one in traversal order is clicked;
        // closing the video ad is what starts the camera.
        find(activity, "关闭").get(find(activity, "关闭").size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(activity, "视频广告").isEmpty());
        assertEquals(CameraActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoAndDialogAdsStopAtTheirAmounts() {
        // Amounts of 1 allow only one video ad and one dialog ad. The counters are static, so the
        // cap holds across activity instances.
        AdConfig.rewardAmount = 1;
        AdConfig.dialogAdAmount = 1;
        MainActivity activity = start();
        activity.findViewById(R.id.camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find(activity, "关闭").get(find(activity, "关闭").size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the camera intent from the first round so that the later assertion sees only the
        // second click's intent.
        shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(activity, "视频广告").isEmpty());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // Clears recorded dialogs so a second MainActivity can be checked for a new one; the count
        // stays at 1, which shows the cap held.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, AdConfig.showDialogAdCount);
    }
}
