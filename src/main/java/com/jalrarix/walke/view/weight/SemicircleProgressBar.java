/*
 * Draws a semicircular gauge: an upper half ring in a track colour, with a second arc of the same
 * stroke drawn over it whose sweep follows the progress value. setProgress clamps the value and
 * asks for a redraw. onDraw fits the half circle to the current view size on every pass.
 */
package com.jalrarix.walke.view.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Upper half-ring showing a progress of 0..100: a grey track with a coloured arc over it.
 */
public class SemicircleProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public SemicircleProgressBar(Context context) {
        this(context, null);
    }

    public SemicircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 10 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.parseColor("#20CF89"));
    }

    /** Sets the progress, kept within 0..100, and redraws. */
    public void setProgress(int progress) {
        // Out-of-range input is clamped, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        // Only the upper half shows, so the diameter is the smaller of the width and twice the
        // height. A 300x100 view gives size 200, centred with 50 px on each side.
        float size = Math.min(getWidth(), getHeight() * 2f);
        float left = (getWidth() - size) / 2 + half;
        // The oval is inset by half the stroke width on each side, so the thick stroke and its
        // round caps stay inside the view's bounds.
        oval.set(left, half, left + size - 2 * half, size - half);
        canvas.drawArc(oval, 180, 180, false, trackPaint);
        // Both arcs start at 180 degrees, the left end, and sweep clockwise over the top. Progress
        // 50 sweeps 90 degrees and ends at the top.
        canvas.drawArc(oval, 180, 180f * progress / 100, false, progressPaint);
    }
}
