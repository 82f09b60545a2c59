// Plain stand-in for the camera device (MagicShow's com.zero.magicshow.core.widget.MagicCameraView): no camera, it shows a generated test frame through the chosen filter.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zero.magicshow.core.filter.utils.MagicFilterType;

/**
 * Draws one fixed 640x480 test bitmap, scaled to fit and centred, through a colour-matrix filter
 * held in one shared Paint. setFilter swaps that filter and redraws, and takePicture renders the
 * same bitmap through it into a new bitmap, so preview and picture always match.
 */
public class MagicCameraView extends View {

    private static final int[] BANDS = {0xFFE53935, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA, 0xFFFFFFFF};

    private final Bitmap frame = createFrame();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public MagicCameraView(Context context) {
        super(context);
    }

    public MagicCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilter(MagicFilterType type) {
        paint.setColorFilter(new ColorMatrixColorFilter(matrix(type)));
        invalidate();
    }

    /** A new 640x480 bitmap of the frame with the current filter applied. */
    public Bitmap takePicture() {
        Bitmap picture = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawBitmap(frame, 0, 0, paint);
        return picture;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Scaled to fit inside the view, keeping its aspect ratio, centred.
        float scale = Math.min(getWidth() / (float) frame.getWidth(), getHeight() / (float) frame.getHeight());
        canvas.save();
        canvas.translate((getWidth() - frame.getWidth() * scale) / 2, (getHeight() - frame.getHeight() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.drawBitmap(frame, 0, 0, paint);
        canvas.restore();
    }

    private static ColorMatrix matrix(MagicFilterType type) {
        ColorMatrix matrix = new ColorMatrix();
        if (type == null) {
            return matrix;
        }
        switch (type) {
            case WARM:
                matrix.setScale(1.2f, 1.05f, 0.75f, 1f);
                break;
            case COOL:
                matrix.setScale(0.75f, 1.0f, 1.2f, 1f);
                break;
            case SEPIA:
                matrix.setSaturation(0f);
                ColorMatrix tint = new ColorMatrix();
                tint.setScale(1.0f, 0.85f, 0.65f, 1f);
                matrix.postConcat(tint);
                break;
            case GRAY:
                matrix.setSaturation(0f);
                break;
            default:
                break;
        }
        return matrix;
    }

    /** Six colour bands on top, eight grey steps from black to white in the bottom quarter. */
    private static Bitmap createFrame() {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int band = 640 / BANDS.length + 1;
        for (int i = 0; i < BANDS.length; i++) {
            paint.setColor(BANDS[i]);
            canvas.drawRect(i * band, 0, (i + 1) * band, 360, paint);
        }
        for (int i = 0; i < 8; i++) {
            int v = i * 255 / 7;
            paint.setColor(0xFF000000 | v << 16 | v << 8 | v);
            canvas.drawRect(i * 80, 360, (i + 1) * 80, 480, paint);
        }
        return bitmap;
    }
}
