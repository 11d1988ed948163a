/*
 * Draws a line chart of integer values against string x labels, or only a title and bottom text
 * when no labels are set. Callers get y labels from buildLabels, which also stores the value
 * range, then pass them with x labels and values to setData, which takes the second y label as the
 * first step. onDraw derives column and row sizes and maps each value to a y pixel through
 * valueToY. onMeasure passes the measured size into ChartStyle, whose updateLayout runs on changed
 * layouts and computes the plot bounds and paints that drawing relies on.
 */
package com.jalrarix.walke.view.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.csxx.walker.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import app.base.common.util.UiUtils;

public class LineChartView extends View implements View.OnTouchListener {

    // Configuration Data
    public static Bitmap backgroundBitmap;
    public String title;
    public String bottomText;
    public String[] xLabels;
    public String[] yLabels;
    public int[] values;
    public ValueFormatter formatter;
    public Drawable pointDrawable;


    public ChartStyle style;

    /**
     * Distance from zero to the top label, set only by buildLabels; until then valueToY fails and
     * returns -1 for every value.
     */
    public BigDecimal valueRange;
    public BigDecimal pixelScale;
    /**
     * Value of the second y label, the top of the first row; set by setData.
     */
    public BigDecimal labelStep;

    /**
     * Cleared after a gap's preceding value is drawn again, and set by each drawn value, so a run
     * of -1 entries repeats its preceding point once; kept across draws.
     */
    public Boolean showPoints = true;

    /**
     * ChartStyle is built here, after the View constructor has run, because its field initializers
     * call getContext and getResources.
     */
    public final void init() {
        style = new ChartStyle();
        pointDrawable = getResources().getDrawable(R.drawable.circle);
        // Decoded once into the static field, then shared by every instance.
        if (backgroundBitmap == null) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lined_diagram);
        }
        style.density = getResources().getDisplayMetrics().density;
        setBackgroundColor(style.backgroundColor);
        setOnTouchListener(this);

    }

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Maps a value to a y pixel counted up from plotBottom. Values below labelStep rise through
     * the first row in proportion; larger ones start one row up and spread (value - labelStep) /
     * valueRange over labelY - rowHeight. Example with rowHeight 50, labelStep 2, valueRange 10,
     * labelY 300: value 1 gives plotBottom - 25, and value 6 gives plotBottom - 50 - 0.4 * 250 =
     * plotBottom - 150. Negative values, and any failure such as an unset field, give -1, which
     * callers treat as no point.
     */
    public final int valueToY(float value) {
        if (value < 0)
            return -1;
        int y = style.plotBottom;

        try {
            if (valueRange.floatValue() == 0 || value == 0) {
                return y;
            }
            if (value < labelStep.floatValue()) {
                // below the first label step: scale by the height of one row
                BigDecimal pos = new BigDecimal(value).divide(labelStep, new MathContext(4, RoundingMode.HALF_EVEN));
                y -= pos.multiply(pixelScale).intValue();

            } else {
                // above the first label step: scale the rest across the remaining height
                BigDecimal a = new BigDecimal(value);
                BigDecimal pos = a.subtract(labelStep).divide(valueRange, new MathContext(4, RoundingMode.HALF_EVEN));

                BigDecimal pixelRange = new BigDecimal(style.labelY - style.rowHeight);

                y -= pixelScale.intValue();
                y -= pos.multiply(pixelRange).intValue();

            }
        } catch (Exception e) {
            y = -1;
        }
        return y;

    }

    /**
     * Sets the axis labels.
     *
     * @param xLabels the labels to display along the x axis
     * @param yLabels the labels to display along the y axis
     * @param values  the values representing the points to plot along the graph
     */
    public void setData(String[] xLabels, String[] yLabels, int values[]) {
        this.xLabels = xLabels;
        this.yLabels = yLabels;
        this.values = values;

        // yLabels needs at least two entries with a numeric second one; otherwise this throws
        // after the three fields have already been replaced.
        labelStep = new BigDecimal(this.yLabels[1]);
        invalidate();

    }


    /**
     * Uses RGB_565 only when the drawable reports itself opaque, because no alpha channel is
     * needed then; onDraw calls this for each marker on every draw.
     */
    public final Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Columns get plotWidth / xLabels.length plus 10dp, and rows get labelY / yLabels.length.
     * Example: plotWidth 700 with 7 labels and 10dp at 30px gives 130; labelY 300 with 6 labels
     * gives 50. Empty label arrays make these divisions throw.
     */
    @Override
    public void onDraw(Canvas canvas) {
        //如果xLabels为空说明当前没有数据，画空白界面
        if (xLabels != null && yLabels != null) {
            //数值轴每个数值宽度
            style.columnWidth = style.plotWidth / xLabels.length + UiUtils.dp(getContext(), 10);
            //数值轴每个数值高度
            style.rowHeight = style.labelY / yLabels.length;

            // valueToY reads this, so it must be refreshed before any point is mapped.
            pixelScale = new BigDecimal(style.rowHeight);

            // x of the first column; every guide line, label and point is offset from it by
            // multiples of columnWidth.
            int w2 = style.leftMargin - UiUtils.dp(getContext(), 20);
            // Digit width plus 10dp, used as the vertical gap between plotBottom and the x labels.
            float textOffset = style.axisLabelPaint.measureText("0") + UiUtils.dp(getContext(), 10);

            Rect r = new Rect(w2, style.plotBottom - yLabels.length * style.rowHeight, style.leftMargin + style.plotWidth, style.labelY);

            for (int i = 0; i < yLabels.length; i++) {
                if (i * style.rowHeight >= style.labelY) {
                    break;
                }


            }
            //竖线，也就是需要显示时间的点
            for (int i = 0; i < xLabels.length; i++) {
                if (i * style.columnWidth >= style.measuredWidth) {
                    break;
                }
                if (i == 0) {
                    canvas.drawLine(w2, style.plotBottom, w2, style.plotBottom - style.labelY, style.guidePaint);
                } else {
                    //画竖线，
                    canvas.drawLine(w2 + style.columnWidth * i, style.plotBottom,
                            w2 + style.columnWidth * i, style.plotBottom - style.labelY, style.guidePaint);
                }
                // If values is shorter than xLabels, this block throws after drawing the label;
                // the exception is printed and the next column is tried.
                try {
                    //绘制x轴文字
                    canvas.drawText(xLabels[i], w2 + (i * style.columnWidth) - UiUtils.dp(getContext(), 8), style.plotBottom + textOffset, style.axisLabelPaint);
                    int cury = valueToY(values[i]); //当前点
                    if (i > 0) {
                        // Joins the previous point only when both map to real pixels, so a
                        // negative value leaves a gap on both sides.
                        if (valueToY(values[i - 1]) != -1 && cury != -1) //前一个点

                            //绘制折线
                            canvas.drawLine(w2 + (i - 1) * style.columnWidth, valueToY(values[i - 1]), (w2 + i * style.columnWidth), cury, style.linePaint);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The second pass runs after every segment is drawn, so value text and markers sit on
            // top of the lines.
            for (int i = 0; i < xLabels.length; i++) {
                if (i * style.columnWidth >= style.measuredWidth) {
                    break;
                }
                try {
                    //绘制x轴文字
                    canvas.drawText(xLabels[i], w2 + (i * style.columnWidth) - UiUtils.dp(getContext(), 8), style.plotBottom + textOffset, style.axisLabelPaint);
                    int cury = valueToY(values[i]); //当前点
                    // -1 marks a missing value; any other value gets its text and marker.
                    if (values[i] != -1) {
                        //形成多边形
                        Path path = new Path();
                        showPoints = true;
                        //点1
                        path.moveTo(w2 + (i - 1) * style.columnWidth, style.plotBottom);
                        //点2
                        path.lineTo((w2 + i * style.columnWidth), (style.plotBottom - 10));
                        //点3
                        int value = valueToY(values[i]);
                        path.lineTo((w2 + i * style.columnWidth), value);
                        //点4
                        value = valueToY(values[Math.max(i - 1, 0)]);
                        path.lineTo(w2 + (i - 1) * style.columnWidth, value);
                        //结束
                        path.close();
                        canvas.drawCircle(w2 + (i * style.columnWidth), cury, 0.0F, style.pointPaint);

                        //显示数据
                        String yString = values[i] + "";

                        // Half the text width, estimated as the first character's width times the
                        // length and measured before formatting. Example: "128" with a 10px digit
                        // gives 15.
                        float value_offset = style.valuePaint.measureText(yString.charAt(0) + "") * yString.length() / 2;
                        if (formatter != null) {
                            yString = formatter.format(yString);
                        }

                        // Baseline sits 5dp, then padding (4px more for zero), then 7dp above the
                        // point.
                        canvas.drawText(yString, w2 + (i * style.columnWidth) - value_offset, cury - UiUtils.dp(getContext(), 5) - (values[i] == 0 ? style.padding + 4 : style.padding) - UiUtils.dp(getContext(), 7), style.valuePaint);

                        // 15dp marker whose corner is 8dp left of and above the point, roughly
                        // centring it.
                        Bitmap drawBitmap = drawableToBitmap(pointDrawable, UiUtils.dp(getContext(), 15), UiUtils.dp(getContext(), 15));
                        canvas.drawBitmap(drawBitmap, (w2 + (i * style.columnWidth)) - UiUtils.dp(getContext(), 8), cury - UiUtils.dp(getContext(), 8), style.pointPaint);


                    } else {
                        //最后一个点的数值
                        if (i == xLabels.length - (xLabels.length - i) && showPoints) {
                            int curv = valueToY(values[i - 1]); //当前点
                            String valueString = values[i - 1] + "";
                            float value_offset = style.valuePaint.measureText(valueString.charAt(0) + "") * valueString.length() / 2;

                            if (formatter != null) {
                                valueString = formatter.format(valueString);
                            }

                            canvas.drawText(valueString, (w2 + ((i - 1) * style.columnWidth)) - value_offset, curv - UiUtils.dp(getContext(), 5) - (values[i - 1] == 0 ? style.padding + 4 : style.padding) - UiUtils.dp(getContext(), 8), style.valuePaint);

                            Bitmap drawBitmap = drawableToBitmap(pointDrawable, UiUtils.dp(getContext(), 15), UiUtils.dp(getContext(), 15));
                            canvas.drawBitmap(drawBitmap, ((w2 + ((i - 1) * style.columnWidth)) - UiUtils.dp(getContext(), 10)), curv - UiUtils.dp(getContext(), 8), style.pointPaint);

                            showPoints = false;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //Label title
            if (!UiUtils.isEmpty(title)) {
                String titleString = title;
                float title_offset = style.leftMargin - UiUtils.dp(getContext(), 20);
                canvas.drawText(titleString, title_offset, style.labelPadding, style.titlePaint);
            }
            super.onDraw(canvas);

        } else {
            // Empty state: nothing is drawn unless both title and bottomText are non-empty.
            if (!UiUtils.isEmpty(title) && !UiUtils.isEmpty(bottomText)) {
                String titleString = title;
                float title_offset = style.leftMargin - UiUtils.dp(getContext(), 20);
                canvas.drawText(titleString, title_offset, style.labelPadding + UiUtils.dp(getContext(), 6), style.titlePaint);
                canvas.drawText(bottomText, style.leftMargin - UiUtils.dp(getContext(), 18), style.labelPadding + UiUtils.dp(getContext(), 22), style.titlePaint);
                super.onDraw(canvas);

            }
        }
    }

    /**
     * Returning false leaves every touch unconsumed, so the listener set in init has no effect.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Paints and plot bounds are rebuilt only when the bounds changed; onDraw uses them, so it
     * depends on a changed layout having happened first.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        if (changed)
            style.updateLayout();
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Stores the size for updateLayout; Android measures before laying out, so these are set when
     * onLayout calls it.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        style.measuredHeight = getMeasuredHeight();
        style.measuredWidth = getMeasuredWidth();
    }

    /**
     * Dp sizes and colors resolve when init constructs this; plot bounds and paints stay unset
     * until updateLayout.
     */
    private class ChartStyle {
        public int measuredHeight;
        public int measuredWidth;
        public float density;
        public int labelY;
        public int padding = UiUtils.dp(getContext(), 5);
        public int columnWidth = UiUtils.dp(getContext(), 27);
        public int rowHeight = UiUtils.dp(getContext(), 30);
        public int bottomMargin = UiUtils.dp(getContext(), 25);
        public int leftMargin = UiUtils.dp(getContext(), 35);
        public int labelPadding = UiUtils.dp(getContext(), 15);
        public int plotWidth;
        public int plotBottom;

        public int lineColor = getResources().getColor(R.color.c20cf89);
        // Style Data
        public int backgroundColor = getResources().getColor(R.color.white);
        public int titleColor = getResources().getColor(R.color.common_text_gray);
        public int valueColor = getResources().getColor(R.color.c20cf89);
        public int pointColor = lineColor;
        public int axisColor = getResources().getColor(R.color.common_line_chartview_scal);
        public int guideColor = getResources().getColor(R.color.common_point_line);

        // Pre-allocated Variables
        public Paint titlePaint;
        public Paint valuePaint;
        public Paint axisLabelPaint;
        public Paint linePaint;
        public Paint pointPaint;
        public Paint gridPaint;
        public Paint guidePaint;

        /**
         * Example: measured height 600 and bottomMargin 75 give plotBottom 525. With 45px title
         * text and labelPadding 45, labelY is 435, the height left for rows above plotBottom.
         */
        public void updateLayout() {
            this.plotBottom = measuredHeight - bottomMargin;
            //最大可以画多长
            this.plotWidth = measuredWidth - leftMargin - UiUtils.dp(getContext(), 20); //留20dp右边距
            // Initialize and allocate reusable variables/objects

            // Initialize title paint
            titlePaint = new Paint();
            titlePaint.setColor(titleColor);
            titlePaint.setAntiAlias(true);
            titlePaint.setTextSize(UiUtils.dp(getContext(), 15.0F));

            //高度
            this.labelY = this.plotBottom - (int) titlePaint.getTextSize() - labelPadding;

            // Initialize data value text paint
            valuePaint = new Paint();
            valuePaint.setColor(valueColor);
            valuePaint.setAntiAlias(true);
            valuePaint.setTextSize(UiUtils.dp(getContext(), 13.0F));

            axisLabelPaint = new Paint();
            axisLabelPaint.setColor(axisColor);
            axisLabelPaint.setAntiAlias(true);
            axisLabelPaint.setTextSize(UiUtils.dp(getContext(), 10.0F));
            axisLabelPaint.setTypeface(Typeface.DEFAULT_BOLD);

            linePaint = new Paint();
            linePaint.setColor(lineColor);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(5);

            pointPaint = new Paint();
            pointPaint.setColor(pointColor);
            pointPaint.setStyle(Paint.Style.STROKE);
            pointPaint.setAntiAlias(true);
            pointPaint.setStrokeWidth(10);


            gridPaint = new Paint();
            gridPaint.setColor(axisColor);
            gridPaint.setStyle(Paint.Style.STROKE);
            gridPaint.setAntiAlias(true);
            gridPaint.setStrokeWidth(4);

            guidePaint = new Paint();
            guidePaint.setColor(guideColor);
            guidePaint.setStyle(Paint.Style.STROKE);
            guidePaint.setAntiAlias(true);
            guidePaint.setStrokeWidth(2);
        }
    }

    /**
     * Lets callers rewrite each value string just before drawing; the text offset still comes from
     * the raw string.
     */
    public static interface ValueFormatter {
        String format(String str);
    }


    /**
     * Returns six labels from zero to maxValue in five equal steps, and stores maxValue as
     * valueRange. minValue is only checked for null, so the bottom is always zero. Example: "10"
     * gives step 2.00000 and labels 0.00, 2.00, 4.00, 6.00, 8.00, 10.00. If either argument is
     * null, the fixed defaults return and valueRange is untouched; a non-numeric maxValue throws.
     */
    public String[] buildLabels(String maxValue, String minValue) {
        String[] labels = new String[]{
                "0.00", "2", "3", "4", "5", "6"
        };
        if (maxValue != null && minValue != null) {
            BigDecimal max = new BigDecimal(maxValue);
            BigDecimal min = new BigDecimal(0.0);

            valueRange = max.subtract(min);


            // split the range into 5 equal steps
            BigDecimal step = (max.subtract(min)).divide(new BigDecimal(5), 5, BigDecimal.ROUND_HALF_UP);

            for (int i = 0; i < 5; i++) {
                labels[i] = min.add(step.multiply(new BigDecimal("" + i)), new MathContext(5, RoundingMode.HALF_EVEN)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            }
            labels[5] = max.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
        return labels;
    }

    public void setFormatData(ValueFormatter formatData) {
        this.formatter = formatData;

    }

    public ValueFormatter getFormatData() {
        return this.formatter;
    }

}
