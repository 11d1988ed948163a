/*
 * Draws an animated pattern of two opaque orange-red bands behind the children of a LinearLayout.
 * Each draw builds a SweepGradient from one of 21 colour frames, chosen by colorIndex modulo the
 * frame count, and fills a circle larger than the view with it before the children are drawn. An
 * infinitely repeating ValueAnimator is created and started by every constructor, and it receives
 * this view through its RunHalfViewUpdater listener. The static setters and getter let other code
 * change colorIndex and the other animation fields from outside. The animator is cancelled on
 * detach and rebuilt on the next attach.
 */
package com.jalrarix.walke.view.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import app.ui.dialog2.RunHalfViewUpdater;

public class RunHalfViewGroup extends LinearLayout {
    /**
     * Replaced on every dispatchDraw with a gradient for the current frame, so it only ever holds
     * the shader used for the most recent draw.
     */
    public SweepGradient shader;
    /**
     * Null between onDetachedFromWindow and the next onAttachedToWindow; onAttachedToWindow uses
     * that null to decide whether to build a new animator.
     */
    public ValueAnimator animator;
    /**
     * Created at the end of initAnimator and dereferenced in dispatchDraw without a check, so
     * initAnimator must have run before the first draw; each constructor does this.
     */
    public Paint paint;


    public final int offset = 0;//偏移量
    /**
     * Copied from getWidth and getHeight in onLayout; dispatchDraw uses them for the gradient
     * centre and the circle radius, so both stay 0 until the first layout pass.
     */
    public int viewHeight = 0;
    public int viewWidth = 0;
    public int height = 0;

    public float layoutWidth;
    public float layoutHeight;


    /**
     * Each frame holds 21 colours: one opaque orange-red band of three entries (here indices 4 to
     * 6) and a second one ten indices later (14 to 16), with every other entry transparent. With
     * null positions the gradient spreads the entries evenly, so neighbours are 1/20 of a turn (18
     * degrees) apart and the first and last entries fall on the same angle.
     */
    public final int[] frame0 = new int[]{
            Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT,
    };
    /**
     * Each following frame moves both bands one index higher, wrapping past index 20. For example,
     * frame5 has opaque entries at 0, 9 to 11 and 19 to 20, so its second band is split across the
     * wrap.
     */
    public final int[] frame1 = new int[]{
            Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT,
    };
    public final int[] frame2 = new int[]{
            Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT,
    };
    public final int[] frame3 = new int[]{
            Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT,
    };
    public final int[] frame4 = new int[]{
            Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49),
    };
    public final int[] frame5 = new int[]{
            Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49),
    };
    public final int[] frame6 = new int[]{
            Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49),
    };
    public final int[] frame7 = new int[]{
            Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT,
    };
    public final int[] frame8 = new int[]{
            Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT,
    };
    public final int[] frame9 = new int[]{
            Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT,
    };
    public final int[] frame10 = new int[]{
            Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT,
    };
    public final int[] frame11 = new int[]{
            Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT,
    };
    public final int[] frame12 = new int[]{
            Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT,
    };
    public final int[] frame13 = new int[]{
            Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT,
    };
    public final int[] frame14 = new int[]{
            Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49),
    };
    public final int[] frame15 = new int[]{
            Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49),
    };
    public final int[] frame16 = new int[]{
            Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49),
    };
    public final int[] frame17 = new int[]{
            Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT,
    };
    public final int[] frame18 = new int[]{
            Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT,
    };
    public final int[] frame19 = new int[]{
            Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT,
    };
    public final int[] frame20 = new int[]{
            Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.argb(255, (int) 244, (int) 79, (int) 49), Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT,
    };
    /**
     * Filled by initAnimator in frame0 to frame20 order, so list position equals the frame number;
     * its size of 21 is the divisor dispatchDraw applies to colorIndex.
     */
    public final ArrayList<int[]> frames = new ArrayList<>();
    /**
     * Any non-negative value is accepted, because dispatchDraw reduces it modulo the frame count. A negative
     * value would give a negative list index and throw.
     */
    public int colorIndex = 0;
    public int animatedValue = 0;
    /**
     * A value of 0 means not yet computed. dispatchDraw fills both from padding and size on the
     * first draw where they are 0 and then keeps them, so a later resize does not move the circle
     * centre unless they are reset to 0.
     */
    public int centerX = 0;
    public int centerY = 0;
    public RunHalfViewGroup(Context context) {
        super(context);
        initAnimator();
    }

    public RunHalfViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAnimator();
    }

    public RunHalfViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimator();
    }

    /**
     * The animator repeats forever, so it is cancelled here to stop updates to a detached view. It
     * is nulled afterwards, and onAttachedToWindow calls initAnimator to create a new one on
     * reattach.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.animator != null){
            this.animator.cancel();
            this.animator=null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.animator == null){
            initAnimator();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // super.onLayout runs first so the children are placed by the normal LinearLayout rules;
        // the current size is then stored both as ints and as floats.
        super.onLayout(changed, l, t, r, b);
        this.viewWidth = getWidth();
        this.layoutWidth = getWidth();
        this.viewHeight = getHeight();
        this.layoutHeight = getHeight();
    }

    /**
     * Read and written through the static getSweepValue and setSweepValue.
     */
    public int sweepValue;

    /**
     * The gradient circle is painted before super.dispatchDraw, so the children are drawn on top
     * of it. The shader is rebuilt on every call, so any change to colorIndex appears at the next
     * draw without further setup.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        // The modulo keeps the index in range; for example, colorIndex 23 gives 23 % 21 = 2 and
        // selects frame2. The gradient centre uses the full view size without padding, and the
        // null positions array spaces the 21 colours evenly around the circle.
        shader = new SweepGradient(viewWidth/2,viewHeight/2,frames.get(colorIndex%frames.size()),null);
        //设置渐变
        paint.setShader(shader);
        paint.setShader(shader);
        if (centerX == 0 ){
            // The centre is the middle of the padded content area. For example, width 300 with
            // left padding 20 and right padding 40 gives 20 + (300 - 20 - 40) / 2 = 140.
            centerX = this.getPaddingLeft() + (this.getWidth()-this.getPaddingLeft()-this.getPaddingRight())/2;
        }
        if (centerY == 0 ){
            centerY = this.getPaddingTop() + (this.getHeight()-this.getPaddingTop()-this.getPaddingBottom())/2;
        }
        // The radius is the larger side plus 100, so the circle reaches well past every edge. For
        // example, a 300 by 200 view gets a radius of 400, while its farthest corner is only about
        // 180 from the centre, so the whole view is covered.
        int radio = Math.max(viewWidth,viewHeight);
        canvas.drawCircle(centerX,centerY,radio+100,paint);
        super.dispatchDraw(canvas);
    }

    /**
     * The list is cleared first so that a later call, such as the one made on reattach, does not
     * append a second set of 21 frames. The animator runs linearly for 1800 ms per cycle and
     * restarts forever. It is started immediately, which means a call from a constructor starts it
     * before the view is attached. A new Paint is made on each call.
     */
    public final void initAnimator() {
        frames.clear();
        frames.add(frame0);
        frames.add(frame1);
        frames.add(frame2);
        frames.add(frame3);
        frames.add(frame4);
        frames.add(frame5);
        frames.add(frame6);
        frames.add(frame7);
        frames.add(frame8);
        frames.add(frame9);
        frames.add(frame10);
        frames.add(frame11);
        frames.add(frame12);
        frames.add(frame13);
        frames.add(frame14);
        frames.add(frame15);
        frames.add(frame16);
        frames.add(frame17);
        frames.add(frame18);
        frames.add(frame19);
        frames.add(frame20);

        // The range 0 to 21 matches the 21 frames, giving roughly 1800 / 21 ≈ 86 ms per step. A
        // value of 21 selects frame0 again under the modulo in dispatchDraw.
        this.animator = ValueAnimator.ofInt(0, 21);
        ValueAnimator va = this.animator;
        va.setDuration(1800);
        va.setRepeatMode(ValueAnimator.RESTART);
        va.setRepeatCount(ValueAnimator.INFINITE);
        va.setInterpolator(new LinearInterpolator());
        // The listener receives this view, which lets it reach the fields through the static
        // accessors below.
        va.addUpdateListener(new RunHalfViewUpdater(this));
        va.start();

        paint = new Paint();
    }
    /**
     * Only stores the value; it does not change layout parameters or request a new layout.
     */
    public void setHeight(int height) {
       this.height = height;
    }

    /**
     * The static accessors take the view as an argument and return the value they wrote, so a
     * caller can use an assignment as an expression. None of them invalidates the view; a new
     * value is used at the next draw.
     */
    public static int setAnimatedValue(RunHalfViewGroup group, int value) {
        group.animatedValue = value;
        return value;
    }

    public static int getSweepValue(RunHalfViewGroup group) {
        return group.sweepValue;
    }

    public static int setSweepValue(RunHalfViewGroup group, int value) {
        group.sweepValue = value;
        return value;
    }

    /**
     * The index is stored as given; dispatchDraw maps it to a frame by taking it modulo the frame
     * count.
     */
    public static int setColorIndex(RunHalfViewGroup group, int value) {
        group.colorIndex = value;
        return value;
    }
}
