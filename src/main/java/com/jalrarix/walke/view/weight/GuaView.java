/*
 * Keeps an off-screen ARGB bitmap the size of the view as a cover and draws it over the view's
 * content on every frame. Touch events build a smoothed path, which is stroked onto the cover with
 * a CLEAR paint so those pixels turn transparent. Each time the finger lifts, a grid sample checks
 * whether at least half the cover is gone. If so, the whole cover is cleared, later touches are
 * ignored and the listener is told. The bitmap exists only after onSizeChanged gets a positive
 * size, and reset refills it for a new round.
 */
package com.jalrarix.walke.view.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Scratch-card surface: a grey cover drawn over whatever lies behind the view. Dragging a finger
 * erases the cover along its path; the listener hears when a scratch starts and when enough of the
 * cover is gone. reset() lays a fresh cover.
 */
public class GuaView extends View {

    /** Told when a scratch begins and when the card counts as scratched. */
    public interface ScratchListener {
        void onStart();

        void onScratchEnd();
    }

    /** Share of the cover that must be erased before onScratchEnd. */
    private static final float FINISH_RATIO = 0.5f;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap cover;
    private Canvas coverCanvas;
    private ScratchListener listener;
    private boolean started;
    private boolean finished;
    private float lastX;
    private float lastY;

    public GuaView(Context context) {
        this(context, null);
    }

    public GuaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(40 * context.getResources().getDisplayMetrics().density);
        // CLEAR writes transparent pixels wherever the stroke falls, which erases the cover. The
        // width is 40 dp, for example 120 px at density 3, with round caps and joins for a soft
        // edge.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setListener(ScratchListener listener) {
        this.listener = listener;
    }

    /** Lays a fresh cover, so the card can be scratched again. */
    public void reset() {
        started = false;
        finished = false;
        path.reset();
        // Before the first layout there is no canvas, so the fill waits for onSizeChanged, which
        // calls reset itself.
        if (coverCanvas != null) {
            coverCanvas.drawColor(Color.parseColor("#C0C0C0"));
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // A new size replaces the bitmap outright, so any scratches made so far are lost and
            // the cover starts full again.
            cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            coverCanvas = new Canvas(cover);
            reset();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cover != null) {
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // After the card is finished, or before there is a cover, events are still consumed but
        // change nothing.
        if (finished || coverCanvas == null) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                if (!started) {
                    started = true;
                    if (listener != null) {
                        listener.onStart();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves through the previous point to the midpoint between it and the new one,
                // which smooths the stroke. lastX and lastY are set at the end of every event, so
                // they hold the previous position. For example, last (10,10) and now (30,20) give
                // control (10,10) and end (20,15).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                // The whole path since ACTION_DOWN is stroked again on each move; clearing pixels
                // that are already clear changes nothing.
                coverCanvas.drawPath(path, erasePaint);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                coverCanvas.drawPath(path, erasePaint);
                invalidate();
                // The ratio is checked only when the finger lifts, so the pixel sampling runs once
                // per stroke rather than once per move.
                if (erasedRatio() >= FINISH_RATIO) {
                    finished = true;
                    coverCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    invalidate();
                    if (listener != null) {
                        listener.onScratchEnd();
                    }
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Share of cover pixels already cleared, sampled on a coarse grid. */
    private float erasedRatio() {
        int w = cover.getWidth();
        int h = cover.getHeight();
        // The step is a twentieth of the shorter side, at least 1. A 400x800 cover uses step 20,
        // which gives 20 x 40 = 800 samples.
        int step = Math.max(1, Math.min(w, h) / 20);
        int total = 0;
        int cleared = 0;
        for (int x = 0; x < w; x += step) {
            for (int y = 0; y < h; y += step) {
                total++;
                if (Color.alpha(cover.getPixel(x, y)) == 0) {
                    cleared++;
                }
            }
        }
        return total == 0 ? 0f : (float) cleared / total;
    }
}
