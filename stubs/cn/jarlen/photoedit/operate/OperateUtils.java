// Small working stand-in for the photo-edit library's drawing board, written for this app.
package cn.jarlen.photoedit.operate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

public class OperateUtils {
    public OperateUtils(Activity activity) {
    }

    /** Returns a new copy of bitmap scaled to fit inside the container, keeping its aspect ratio. */
    public Bitmap compressionFiller(Bitmap bitmap, View container) {
        int cw = container.getWidth();
        int ch = container.getHeight();
        float scale = Float.MAX_VALUE;
        if (cw > 0) {
            scale = (float) cw / bitmap.getWidth();
        }
        if (ch > 0) {
            scale = Math.min(scale, (float) ch / bitmap.getHeight());
        }
        if (scale == Float.MAX_VALUE) {
            scale = 1f;
        }
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }
}
