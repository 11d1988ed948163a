/*
 * Single-line text view set up for marquee scrolling in every constructor, with a repeat count
 * that callers can change.
 */
package com.jalrarix.walke.view.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {
    /**
     * -1 repeats the marquee indefinitely; field initializers run before initView, so each
     * constructor applies it.
     */
    public int marqueeRepeatLimit = -1;

    public MyTextView(Context context) {
        super(context);
        initView();
    }


    public final void initView() {
        //设置跑马灯效果
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(marqueeRepeatLimit);

        setSingleLine(true);
    }

    /**
     * Stores the count and applies it at once.
     */
    public void setMarqueeNum(int marqueeNum) {
        marqueeRepeatLimit = marqueeNum;
        setMarqueeRepeatLimit(marqueeRepeatLimit);
    }

    //始终返回true，可以让textview保持获取焦点的状态，去实现跑马灯效果
    @Override
    public boolean isFocused() {
        return true;
    }


    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


}
