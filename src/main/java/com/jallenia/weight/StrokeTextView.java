/*
 * onDraw borrows the view's own TextPaint for the outline pass, switches it to a wide stroke, then
 * puts back fill style, zero width and the saved colour so super.onDraw draws normally.
 */
package com.jallenia.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with an outline: the text layout is first drawn as a stroke in the outline colour, then the
 * TextView draws its own filled text on top.
 */
public class StrokeTextView extends AppCompatTextView {
    /**
     * Fixed outline colour; nothing in the class changes it.
     */
    private int strokeColor = Color.parseColor("#C0392B");

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // Before the first layout pass getLayout is null, so only the plain text is drawn.
        if (layout != null) {
            TextPaint paint = getPaint();
            int fill = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            // 4 dp in pixels: at density 2.0 the stroke is 8 px, centred on the glyph edges.
            paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
            paint.setColor(strokeColor);
            canvas.save();
            // The same offset TextView uses for its text, so the outline lines up under the fill.
            canvas.translate(getCompoundPaddingLeft(), getTotalPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            paint.setColor(fill);
        }
        super.onDraw(canvas);
    }
}
