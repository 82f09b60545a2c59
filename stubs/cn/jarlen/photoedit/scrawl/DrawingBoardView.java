// Small working stand-in for the photo-edit library's drawing board, written for this app.
package cn.jarlen.photoedit.scrawl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Shows the picture being edited and passes touch strokes to the current painter. */
public class DrawingBoardView extends View {
    private final Rect dst = new Rect();
    private Bitmap bitmap;
    private ScrawlTools tools;

    public DrawingBoardView(Context context) {
        super(context);
    }

    public DrawingBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void attach(ScrawlTools tools, Bitmap bitmap) {
        this.tools = tools;
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(bitmap, null, dst, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tools == null || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        // Map view coordinates to bitmap coordinates in case the view is not bitmap-sized.
        float x = event.getX() * bitmap.getWidth() / getWidth();
        float y = event.getY() * bitmap.getHeight() / getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tools.touchDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                tools.touchMove(x, y);
                break;
            default:
                return true;
        }
        invalidate();
        return true;
    }
}
