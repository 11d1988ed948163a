/*
 * Implements Checkable as a drawn toggle: a rounded track filled with paint, and a white knob
 * placed by progress from 0 at the left to 1 at the right. Each change of the checked state starts
 * two 200 ms animators. One moves progress and the other blends animatedColor toward the target
 * colour. Both start from the current values, so a change made mid-animation continues from where
 * things stand. The animators report through listener classes, which reach the private fields
 * through the static accessors.
 */
package com.jalrarix.walke.view.weight;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import app.ui.dialog2.SwitchAnimationListener;
import app.ui.dialog2.SwitchColorListener;
import app.ui.dialog2.SwitchProgressListener;

/**
 * On/off switch drawn as a rounded track with a sliding knob. A tap toggles it; the knob slides
 * (progress 0..1) and the track colour fades between the off and on colours.
 */
public class SwitchButton extends View implements Checkable {
    private static final int OFF_COLOR = Color.parseColor("#CCCCCC");
    private static final int ON_COLOR = Color.parseColor("#20CF89");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Starts at the off colour to match the unchecked state, and is the starting point of the next
     * colour fade.
     */
    private int animatedColor = OFF_COLOR;
    private float progress;
    private boolean checked;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(animatedColor);
        knobPaint.setColor(Color.WHITE);
        // Any tap on the view goes through toggle and then setChecked, so a tap always runs the
        // animations.
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /**
     * These static accessors are the only way the outside listener classes can read or write the
     * private fields.
     */
    public static void setAnimatedColor(SwitchButton button, int color) {
        button.animatedColor = color;
    }

    public static int getAnimatedColor(SwitchButton button) {
        return button.animatedColor;
    }

    public static Paint getPaint(SwitchButton button) {
        return button.paint;
    }

    public static void setProgress(SwitchButton button, float progress) {
        button.progress = progress;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the state the view already has returns early, so no animation restarts.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // The slide starts from the current progress, not from 0 or 1, so reversing mid-slide
        // carries on from where the knob is.
        ValueAnimator slide = ValueAnimator.ofFloat(progress, checked ? 1f : 0f);
        slide.addUpdateListener(new SwitchProgressListener(this));
        slide.addListener(new SwitchAnimationListener(this));
        ValueAnimator fade = ValueAnimator.ofObject(new ArgbEvaluator(), animatedColor, checked ? ON_COLOR : OFF_COLOR);
        fade.addUpdateListener(new SwitchColorListener(this));
        slide.setDuration(200);
        fade.setDuration(200);
        slide.start();
        fade.start();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        // The knob centre travels from r to w - r. In a 100x40 view, progress 0.5 puts it at 20 +
        // 60 x 0.5 = 50.
        float cx = r + (w - 2 * r) * progress;
        // The knob's radius is 3 px smaller than half the track height, which leaves a thin rim of
        // track around it.
        canvas.drawCircle(cx, r, r - 3, knobPaint);
    }
}
