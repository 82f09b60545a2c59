// Small working stand-in for the photo-edit library's drawing board, written for this app.
package cn.jarlen.photoedit.scrawl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws touch strokes onto a mutable copy of a picture shown by a DrawingBoardView. Pens stamp a
 * tinted brush along the stroke (the crayon's half transparent), the eraser brings back the
 * original pixels under the brush and the stamp painter places the given drawables in turn, spaced
 * apart.
 */
public class ScrawlTools {
    private static final int DEFAULT_BRUSH_SIZE = 16;

    private final Context context;
    private final DrawingBoardView board;
    private final Bitmap original;
    private final Bitmap bitmap;
    private final Canvas canvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final List<Bitmap> images = new ArrayList<>();
    private DrawAttribute.DrawStatus status;
    private int nextImage;
    private float lastX;
    private float lastY;

    public ScrawlTools(Context context, DrawingBoardView board, Bitmap bitmap) {
        this.context = context;
        this.board = board;
        this.original = bitmap;
        this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        this.canvas = new Canvas(this.bitmap);
        board.attach(this, this.bitmap);
    }

    /** Selects a pen (brush tinted with color) or the eraser (brush footprint restores the original). */
    public void creatDrawPainter(DrawAttribute.DrawStatus status, Bitmap brush, int color) {
        if (brush == null) {
            brush = Bitmap.createBitmap(DEFAULT_BRUSH_SIZE, DEFAULT_BRUSH_SIZE, Bitmap.Config.ARGB_8888);
            Paint dot = new Paint(Paint.ANTI_ALIAS_FLAG);
            dot.setColor(Color.BLACK);
            float r = DEFAULT_BRUSH_SIZE / 2f;
            new Canvas(brush).drawCircle(r, r, r, dot);
        }
        this.status = status;
        images.clear();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (status == DrawAttribute.DrawStatus.PEN_ERASER) {
            // An alpha-only bitmap is filled by the paint's shader: here the original picture.
            images.add(brush.extractAlpha());
            paint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            images.add(brush);
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            if (status == DrawAttribute.DrawStatus.PEN_CRAYON) {
                // Crayon wax covers only part of the picture below it.
                paint.setAlpha(128);
            }
        }
    }

    /** Selects the stamp painter: the drawables are placed one after another along a stroke. */
    public void creatStampPainter(DrawAttribute.DrawStatus status, int[] drawableIds, int color) {
        this.status = status;
        images.clear();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        for (int id : drawableIds) {
            Bitmap image = BitmapFactory.decodeResource(context.getResources(), id);
            if (image != null) {
                images.add(image);
            }
        }
    }

    /** Returns the edited picture, the same size as the bitmap given to the constructor. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    void touchDown(float x, float y) {
        nextImage = 0;
        if (!images.isEmpty()) {
            stamp(x, y);
        }
    }

    void touchMove(float x, float y) {
        if (images.isEmpty()) {
            return;
        }
        // Walk from the last stamped point towards (x, y), stamping every `spacing` pixels.
        float dx = x - lastX;
        float dy = y - lastY;
        float distance = (float) Math.hypot(dx, dy);
        float spacing = spacing();
        while (distance >= spacing) {
            float t = spacing / distance;
            stamp(lastX + dx * t, lastY + dy * t);
            dx = x - lastX;
            dy = y - lastY;
            distance = (float) Math.hypot(dx, dy);
            spacing = spacing();
        }
    }

    private float spacing() {
        Bitmap image = images.get(nextImage % images.size());
        int size = Math.max(image.getWidth(), image.getHeight());
        if (status == DrawAttribute.DrawStatus.PEN_STAMP) {
            return Math.max(1, size);
        }
        return Math.max(1, size / 4f);
    }

    private void stamp(float x, float y) {
        Bitmap image = images.get(nextImage % images.size());
        canvas.drawBitmap(image, x - image.getWidth() / 2f, y - image.getHeight() / 2f, paint);
        if (status == DrawAttribute.DrawStatus.PEN_STAMP) {
            nextImage = (nextImage + 1) % images.size();
        }
        lastX = x;
        lastY = y;
    }
}
