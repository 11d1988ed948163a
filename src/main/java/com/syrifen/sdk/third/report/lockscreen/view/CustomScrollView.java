/*
 * ScrollView that forwards scroll and visibility changes to at most one listener each, set through
 * its two setters. Each override runs the normal ScrollView behavior first and calls the listener
 * only when one is set, so a null listener just means no callback. Setting a new listener replaces
 * the old one.
 */
package com.syrifen.sdk.third.report.lockscreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public class CustomScrollView extends ScrollView {
    public OnScrollChangedListener scrollListener;
    public OnVisibilityChangedListener visibilityListener;


    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Passes the new and old horizontal and vertical offsets in the order the framework gave
        // them, after the base class has updated its state.
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibilityListener != null) {
            // changedView may be this view or an ancestor whose visibility changed, and it is
            // passed on unchanged.
            visibilityListener.onVisibilityChanged2(changedView,visibility);
        }
    }

    public void setOnScrollChanged(OnScrollChangedListener listener) {
        scrollListener = listener;
    }

    public void setOnVisibilityChanged(OnVisibilityChangedListener listener) {
        visibilityListener = listener;
    }

    public interface OnScrollChangedListener {
        public void onScrollChanged2(int l, int t, int oldl, int oldt);

    }

    public interface OnVisibilityChangedListener {
        void onVisibilityChanged2(View changedView, int visibility);
    }
}
