/*
 * Robolectric tests of the camera-to-photo path and the photo screen's save, share and no-photo
 * cases. Each test first turns ads off, clears the static photo and gives the shadow environment
 * external storage. Screens are driven by tap, which clicks a view, drains the main looper and
 * returns the intent the screen started. MainActivityTest.allFilesAccess switches the
 * storage-access app-op mode between denied and allowed.
 */
package com.camera.two.xiangji.activity;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.*;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.camera.two.xiangji.*;
import com.camera.two.xiangji.ad.AdConfig;
import com.camera.two.xiangji.util.ThisUtils;
import java.io.File;
import java.nio.file.Files;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import static android.app.AppOpsManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraFlowTest {
    /**
     * Resets the static fields the tests depend on: ads off, so no ad SDK call runs, and no photo
     * left from an earlier test.
     */
    @Before
    public void setUp() {
        AdConfig.adDisable = true;
        ThisUtils.currentPhoto = null;
        // Adds an external directory and uses the external storage directory as the public one, so
        // storage paths resolve inside the test environment.
        ShadowEnvironment.addExternalDir("s");
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * Idling runs work the click posted. The result is null when the click started nothing.
     */
    static Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void cameraToastsWithoutStorageAccess() {
        // Storage access is denied before MainActivity opens.
        MainActivityTest.allFilesAccess(MODE_ERRORED);
        MainActivity a = open(MainActivity.class);
        // The camera button starts an intent. Answering it with RESULT_CANCELED while access is
        // still denied must end in the storage toast.
        shadowOf(a).receiveResult(tap(a, R.id.camera), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("无法访问本地存储!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the visibility of a row's check-mark view, which shows which filter is selected.
     */
    static int mark(RecyclerView rv, int p) {
        return rv.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.iv_item).getVisibility();
    }

    /**
     * Takes one picture with the first filter, taps row 1, and takes another. The check mark must
     * move from row 0 to row 1, and the two bitmaps must differ in pixels.
     */
    @Test
    public void filterTapMovesCheckAndChangesPicture() {
        CameraActivity c = open(CameraActivity.class);
        RecyclerView rv = c.findViewById(R.id.rv_filter);
        tap(c, R.id.shutter);
        Bitmap plain = ThisUtils.currentPhoto;
        // This click goes through the adapter listener set in CameraActivity.init, which applies
        // the filter at position 1.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        tap(c, R.id.shutter);
        assertEquals(View.GONE, mark(rv, 0));
        assertEquals(View.VISIBLE, mark(rv, 1));
        assertFalse(plain.sameAs(ThisUtils.currentPhoto));
    }

    @Test
    public void shutterShowsPictureInPhotoScreen() {
        // The shutter without a type extra yields the PhotoActivity intent. assertSame then proves
        // the photo screen shows the very Bitmap object the camera stored.
        Intent i = tap(open(CameraActivity.class), R.id.shutter);
        ImageView iv = Robolectric.buildActivity(PhotoActivity.class, i).setup().get().findViewById(R.id.iv_photo);
        assertSame(ThisUtils.currentPhoto, ((BitmapDrawable) iv.getDrawable()).getBitmap());
    }

    static PhotoActivity photo() {
        // The size is 8 by 6 so saveWritesJpg can check that the saved JPG keeps height 6.
        ThisUtils.currentPhoto = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        return open(PhotoActivity.class);
    }

    @Test
    public void saveWritesJpg() throws Exception {
        tap(photo(), R.id.qtv_save);
        // Takes the first file in the image folder, which assumes the folder holds only the file
        // just saved.
        byte[] b = Files.readAllBytes(new File(App.getContext().getImgPath()).listFiles()[0].toPath());
        BitmapFactory.Options o = new BitmapFactory.Options();
        BitmapFactory.decodeByteArray(b, 0, b.length, o);
        assertEquals("image/jpeg", o.outMimeType);
        assertEquals(6, o.outHeight);
    }

    /**
     * While access is denied, save starts an intent and neither finishes nor toasts. After access
     * is allowed, even a RESULT_CANCELED reply completes the save. So the outcome follows the
     * access mode, not the result code.
     */
    @Test
    public void saveClosesOnlyOnceStorageAccessIsGranted() {
        MainActivityTest.allFilesAccess(MODE_ERRORED);
        PhotoActivity p = photo();
        Intent settings = tap(p, R.id.qtv_save);
        assertFalse(p.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        MainActivityTest.allFilesAccess(MODE_ALLOWED);
        shadowOf(p).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(p.isFinishing());
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareStartsChooserWithContentUri() {
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT. Its stream URI uses the
        // package name plus ".fileprovider" as authority, as FileUtils.shareFile builds it.
        Intent i = tap(photo(), R.id.qtv_share), send = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.camera.two.xiangji.fileprovider/"));
    }

    @Test
    public void noPhotoToastsAndFinishes() {
        // setUp left currentPhoto null, so the photo screen shows the failure toast and finishes
        // during setup.
        assertTrue(open(PhotoActivity.class).isFinishing());
        assertEquals("拍摄失败！", ShadowToast.getTextOfLatestToast());
    }
}
