/*
 * Horizontal swipe layout that inflates one child view and scrolls its own content with a Scroller
 * driven by touch. Drags go to a GestureDetector whose onScroll adds about half the finger
 * distance to the Scroller's target, and computeScroll moves the view toward that target frame by
 * frame. When the finger lifts, a scroll under a fifth of the width springs back to zero; a larger
 * one tells the SwipeCallback the page was swiped. lockAtEnd scrolls to one page width and ignores
 * drags until resetToStart is called.
 */
package com.syrifen.sdk.third.report.lockscreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.dorvanor.sdk.R;

/**
 * 解锁view layout
 */
public class PagerLayout extends LinearLayout {

    // 滑动相关
    public final Scroller scroller;
    /**
     * Receives the touch events that onTouchEvent does not filter out; its listener turns drag
     * distances into scroll steps.
     */
    public final GestureDetector gestureDetector;
    // 记录按下的x坐标
    public float downX = 0;

    public boolean isLocked = false; //是否锁住手势
    /**
     * Set from the width spec on every measure pass. Until the first measure it is 0, so the
     * threshold is 0 and every release calls the callback.
     */
    public int pageWidth = 0; //记录view的宽度

    public SwipeCallback callback;

    public PagerLayout(Context context) {
        this(context, null);
    }

    public PagerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot false and then added, so the locker layout becomes a child
        // that this view scrolls.
        addView(LayoutInflater.from(context).inflate(R.layout.locker_view, this, false));
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new SwipeGestureListener());

    }

    //平滑滚动到
    public void animateScrollTo(int targetX) {
        // Measures from the Scroller's final position, not the current one, so the new target
        // replaces the previous one; dy brings the vertical offset back to 0. Example: final x 120
        // and target 0 give dx -120.
        int dx = targetX - scroller.getFinalX();
        int dy = -scroller.getFinalY();
        startScrollBy(dx, dy);
    }

    //从当前终点按偏移量平滑滚动
    public void startScrollBy(int dx, int dy) {
        // Starts a new animation from the previous target, and invalidate makes computeScroll run
        // to play it.
        scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), dx, dy);
        invalidate();
    }

    /**
     * 滚动到第1个fragment
     */
    public void resetToStart() {
        // Unlocks touch before scrolling back to x 0, so drags are handled again.
        isLocked = false;
        animateScrollTo(0);
    }

    /**
     * 滚动到第2个fragment,并锁住手势防止误操作
     */
    public void lockAtEnd() {
        // Locks first, so onTouchEvent hands events straight to the base class while the layout
        // scrolls to one page width.
        isLocked = true;
        animateScrollTo(pageWidth);
    }

    @Override
    public void computeScroll() {
        // 滚动过程
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // 添加invalidate()以确保绘制会一直进行下去
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the size carried by the width spec, which is the parent's limit, not this view's
        // measured width.
        pageWidth = View.MeasureSpec.getSize(widthMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While locked, the swipe logic is skipped entirely and the default LinearLayout handling
        // is used.
        if (isLocked)
            return super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Saves the down x for the direction test in ACTION_MOVE and starts a gesture in
                // the detector; onDown returns true, so later events keep arriving.
                downX = event.getX();
                return gestureDetector.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                // 抬起时根据滑动距离决定回弹或回调
                if (Math.abs(getScrollX()) < pageWidth / 5) {
                    animateScrollTo(0);
                } else {
                    // The callback is optional; without one, a large scroll is left where it is.
                    if (callback != null) {
                        callback.onPageSwiped();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // 滑动
                if (downX - moveX < 0 || getScrollX() > 0) {
                    return gestureDetector.onTouchEvent(event);
                }
                return true;
            default:
                return gestureDetector.onTouchEvent(event);
        }
        // Only ACTION_UP reaches this line; every other case returns inside the switch.
        return super.onTouchEvent(event);
    }

    class SwipeGestureListener implements GestureDetector.OnGestureListener{
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {}

        @Override
        public boolean onSingleTapUp(MotionEvent e) {return false;}

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // Moves by about half of distanceX, which is negative when the finger moves right.
            // Example: distanceX -20 gives (-20.5)/2 = -10.25, cast to -10, so the content scrolls
            // 10 px toward negative x.
            startScrollBy((int) (((double) distanceX - 0.5) / 2.0), 0);
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {}

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Flings are ignored; only the release position decides between spring-back and swipe.
            return false;
        }
    }

    /**
     * Replaces any earlier callback; passing null turns off swipe reporting.
     */
    public void setOnCallback(SwipeCallback callback) {
        this.callback = callback;
    }

    public interface SwipeCallback {
        void onPageSwiped();
    }
}
