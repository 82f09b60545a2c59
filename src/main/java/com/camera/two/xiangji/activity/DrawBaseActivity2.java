/*
 * Doodle screen for the image whose path arrives as the "camera_path" extra. A timer ticks until
 * drawLayout has a nonzero width, and then compressed() builds a bitmap from the file and the
 * layout, sizes the board to it and attaches a ScrawlTools with the marker pen. Type 3 or 4 then
 * simulates a tap on the marker or crayon button. Taps from then on switch between marker, crayon,
 * eraser and stamps, or save the edited bitmap as a JPG and close the screen.
 */
package com.camera.two.xiangji.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jarlen.photoedit.operate.OperateUtils;
import cn.jarlen.photoedit.scrawl.DrawAttribute;
import cn.jarlen.photoedit.scrawl.DrawingBoardView;
import cn.jarlen.photoedit.scrawl.ScrawlTools;

import com.camera.two.xiangji.R;
import com.camera.two.xiangji.ad.AdActivity;
import com.camera.two.xiangji.util.ImageUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.Timer;
import java.util.TimerTask;

public class DrawBaseActivity2 extends AdActivity {
    @BindView(R.id.back)
    QMUIAlphaImageButton back;
    @BindView(R.id.qb)
    TextView qb;
    @BindView(R.id.msk)
    TextView msk;
    @BindView(R.id.ib_save)
    ImageView ib_save;

    /**
     * Drawing surface whose size is set in compressed() to the prepared bitmap's width and height.
     */
    private DrawingBoardView drawView;          //涂鸦板
    private LinearLayout drawLayout;


    /**
     * Created in compressed(). It holds the current brush and the edited bitmap that ib_save
     * writes out.
     */
    ScrawlTools casualWaterUtil = null;
    /**
     * After setup, 3 selects the marker and 4 selects the crayon. Any other value keeps the
     * default marker.
     */
    int type;
    String mPath;

    @Override
    protected void init() {
        back.setOnClickListener(view -> {
            finish();
        });
        Intent intent = getIntent();
        mPath = intent.getStringExtra("camera_path");
        type = intent.getIntExtra("type", 0);
        // The first tick comes after 10 ms and then one every 1000 ms, so setup can lag layout by
        // up to about a second.
        timer.schedule(task, 10, 1000);//自动打开计时器
        drawView = findViewById(R.id.drawView);
        drawLayout = findViewById(R.id.drawLayout);
        loadDialogAd();
    }

    // Polls until the layout has been measured, then sets up the drawing board
    final Handler myHandler = new Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so view sizes and drawing setup are read and changed on the UI
        // thread, not on the Timer thread.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // A width of 0 means drawLayout has not been measured yet, so the handler does
                // nothing and waits for the next tick.
                if (drawLayout.getWidth() != 0) {
                    // Cancelled before setup so that the timer schedules no further ticks.
                    timer.cancel();
                    compressed();
                    switch (type) {
                        case 3:
                            // performClick goes through the bound click listener to onViewClick,
                            // so the pen is chosen exactly as a user tap would choose it.
                            qb.performClick();
                            break;
                        case 4:
                            msk.performClick();
                            break;
                    }
                }
            }
        }
    };
    /**
     * Timer runs tasks on its own background thread. The task therefore only posts a message and
     * leaves all view work to myHandler.
     */
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {

        public void run() {

            Message message = new Message();

            // 1 is the only message code the handler acts on.
            message.what = 1;

            myHandler.sendMessage(message);

        }

    };

    private void compressed() {
        OperateUtils operateUtils = new OperateUtils(this);
        // Decodes the full image from mPath and turns it into a bitmap fitted to drawLayout. The
        // board is then given exactly that bitmap's width and height.
        Bitmap compress = operateUtils.compressionFiller(BitmapFactory.decodeFile(mPath), drawLayout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(compress.getWidth(), compress.getHeight());
        drawView.setLayoutParams(params);
        casualWaterUtil = new ScrawlTools(this, drawView, compress);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.marker);
        // Starts with the marker texture and uses the same colour value that every brush in
        // onViewClick passes.
        casualWaterUtil.creatDrawPainter(DrawAttribute.DrawStatus.PEN_WATER, bitmap, -5392195);
    }

    @OnClick({R.id.qb, R.id.msk, R.id.ib_save, R.id.xpc, R.id.tvxx})
    public void onViewClick(View view) {
        // Each brush case loads its own texture drawable and swaps the painter on the shared
        // ScrawlTools.
        Bitmap bitmap = null;
        switch (view.getId()) {
            case R.id.msk:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.crayon);
                casualWaterUtil.creatDrawPainter(DrawAttribute.DrawStatus.PEN_CRAYON, bitmap, -5392195);
                break;
            case R.id.qb:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.marker);
                casualWaterUtil.creatDrawPainter(DrawAttribute.DrawStatus.PEN_WATER, bitmap, -5392195);
                break;
            case R.id.ib_save:
                // Saves the bitmap currently held by ScrawlTools, including the strokes drawn so
                // far, then shows a toast and closes the screen.
                ImageUtils.saveBitmapJPG(this, casualWaterUtil.getBitmap());
                Toast.makeText(this, "保存成功~", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case R.id.xpc:
                Bitmap eraserBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.eraser);
                casualWaterUtil.creatDrawPainter(DrawAttribute.DrawStatus.PEN_ERASER, eraserBitmap, -5392195);
                break;
            case R.id.tvxx:
                // Provides the four stamp drawables for the stamp painter, which is given
                // Color.GREEN.
                int[] stampIds = {
                        R.drawable.stamp0star,
                        R.drawable.stamp1star,
                        R.drawable.stamp2star,
                        R.drawable.stamp3star,
                };
                casualWaterUtil.creatStampPainter(DrawAttribute.DrawStatus.PEN_STAMP, stampIds, Color.GREEN);
                break;
        }
    }

    private void save() {
    }

    @Override
    protected int getContentViewId() {
        // This layout must contain every id that the binder looks up, or binding fails.
        return R.layout.activity_draw_base;
    }
}
