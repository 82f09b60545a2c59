/*
 * Robolectric tests of the scribble editor. Each test writes a 200 by 200 solid blue JPG to the
 * cache and launches the editor with its path and a type. It then waits until casualWaterUtil is
 * set. Strokes are sent as touch events on drawView. Pixels are read from the bitmap
 * casualWaterUtil returns.
 */
package com.camera.two.xiangji.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.os.*;
import android.view.*;
import com.camera.two.xiangji.*;
import com.camera.two.xiangji.ad.AdConfig;
import java.io.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawBaseActivity2Test {
    /**
     * The colour int that a default or marker stroke leaves at its centre pixel, compared exactly.
     */
    static final int PEN = -5392195;
    DrawBaseActivity2 a;

    @Before public void ads() { AdConfig.adDisable = true; }

    Bitmap open(int type) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "in.jpg");
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        try (OutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.JPEG, 100, o); }
        a = Robolectric.buildActivity(DrawBaseActivity2.class, new Intent().putExtra("camera_path", f.getPath()).putExtra("type", type)).setup().get();
        // Polls up to 100 times, 50 ms apart, about 5 seconds, idling the looper each time,
        // because casualWaterUtil is set only after the image has loaded.
        for (int t = 0; t < 100 && a.casualWaterUtil == null; t++) { Thread.sleep(50); idle(); }
        // Returns the editor's own bitmap, which later strokes paint into, so tests read b after
        // calling stroke.
        return a.casualWaterUtil.getBitmap();
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    void click(int id) { a.findViewById(id).performClick(); idle(); }

    /**
     * The first pair is sent as action 0 (down), the last as 1 (up), and any between as 2 (move).
     * stroke(20,50,70,50,120,50) gives down at (20,50), move at (70,50) and up at (120,50). A
     * single pair is sent as down only, since i == 0 is checked first.
     */
    void stroke(float... xy) {
        View v = a.findViewById(R.id.drawView);
        for (int i = 0; i < xy.length; i += 2)
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? 0 : i == xy.length - 2 ? 1 : 2, xy[i], xy[i + 1], 0));
    }

    /**
     * A dot with type 3 leaves PEN at its centre, and the pixel 8 above still matches the corner
     * background. A dot with type 4 does reach 8 above, and its centre colour is not PEN.
     */
    @Test public void typePreselectsMarkerOrCrayon() throws Exception {
        Bitmap b = open(3);
        stroke(50, 50, 50, 50);
        assertEquals(PEN, b.getPixel(50, 50));
        assertEquals(b.getPixel(0, 0), b.getPixel(50, 42));
        b = open(4);
        stroke(50, 50, 50, 50);
        assertNotEquals(b.getPixel(0, 0), b.getPixel(50, 42));
        assertNotEquals(PEN, b.getPixel(50, 50));
    }

    /**
     * The pen stroke paints PEN at (70,50). After clicking xpc, the same stroke brings the bitmap
     * back exactly to its original. After clicking tvxx, the stroke changes it again.
     */
    @Test public void penEraserStamp() throws Exception {
        Bitmap b = open(0), orig = b.copy(b.getConfig(), false);
        stroke(20, 50, 70, 50, 120, 50);
        assertEquals(PEN, b.getPixel(70, 50));
        click(R.id.xpc);
        stroke(20, 50, 70, 50, 120, 50);
        assertTrue(orig.sameAs(b));
        click(R.id.tvxx);
        stroke(20, 50, 70, 50, 120, 50);
        assertFalse(orig.sameAs(b));
    }

    /**
     * Saving must write a decodable image into the image folder, show the success toast and finish
     * the editor.
     */
    @Test public void saveWritesJpgToastsAndFinishes() throws Exception {
        open(0);
        click(R.id.ib_save);
        File[] f = new File(App.getContext().getImgPath()).listFiles();
        assertNotNull(BitmapFactory.decodeFile(f[0].getPath()));
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /**
     * Idling after setup lets the home fragment's views attach. Then i = 0 clicks marker and
     * expects type 3, and i = 1 clicks crayon and expects type 4.
     */
    @Test public void homeEntriesOpenCameraWithType() {
        Activity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        for (int i = 0; i < 2; i++) {
            m.findViewById(i == 0 ? R.id.marker : R.id.crayon).performClick();
            Intent n = shadowOf(m).getNextStartedActivity();
            assertEquals(CameraActivity.class.getName(), n.getComponent().getClassName());
            assertEquals(3 + i, n.getIntExtra("type", 0));
        }
    }
}
