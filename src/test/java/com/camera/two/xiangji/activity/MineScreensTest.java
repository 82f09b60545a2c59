/*
 * Checks navigation between the "mine" screens with ads disabled. Each test builds an activity,
 * clicks a view, idles the main looper and reads the next started intent's target class, or checks
 * that the screen is finishing. Both the agreement and the privacy links open the same privacy
 * screen. Each is checked by building that screen from the sent intent and comparing its content
 * text with the expected string resource.
 */
package com.camera.two.xiangji.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.camera.two.xiangji.R;
import com.camera.two.xiangji.ad.AdConfig;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    @Before public void ads() { AdConfig.adDisable = true; }

    static <T extends Activity> T open(Class<T> c) { return Robolectric.buildActivity(c).setup().get(); }

    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when the click started nothing, as in the about and feedback tests, which
        // check only that the screen is finishing.
        return shadowOf(a).getNextStartedActivity();
    }

    static String screen(Intent i) { return i.getComponent().getClassName(); }

    @Test public void mineTabOpensAboutAndMine() {
        Activity m = open(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AboutActivity.class.getName(), screen(click(m, R.id.about)));
        assertEquals(MineActivity.class.getName(), screen(click(m, R.id.mine)));
    }

    @Test public void aboutShowsVersionAndBackCloses() {
        Activity a = open(AboutActivity.class);
        assertEquals("V1.1", ((TextView) a.findViewById(R.id.version)).getText().toString());
        click(a, R.id.top_bar_right_image);
        assertTrue(a.isFinishing());
    }

    @Test public void feedbackSubmitToastsAndFinishes() {
        Activity a = open(FeedbackActivity.class);
        click(a, R.id.submit);
        assertEquals("谢谢您的宝贵意见~", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test public void mineOpensFeedbackAgreementAndPrivacy() {
        Activity m = open(MineActivity.class);
        assertEquals(FeedbackActivity.class.getName(), screen(click(m, R.id.feedback)));
        // The same screen shows either text; which one depends on the intent the mine screen
        // sends.
        assertEquals(m.getString(R.string.user_agreement), content(click(m, R.id.policy)));
        assertEquals(m.getString(R.string.privacy_policy), content(click(m, R.id.layoutPrivacy)));
    }

    static String content(Intent i) {
        Activity p = Robolectric.buildActivity(PrivacyActivity.class, i).setup().get();
        return ((TextView) p.findViewById(R.id.content)).getText().toString();
    }
}
