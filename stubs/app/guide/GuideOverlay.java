// Stand-in for the guide-overlay library (app.guide), which no registry serves: only the members
// this app calls. show() lays a layer of the background colour over the activity, leaves each
// highlighted view clear in its shape and puts the tip view beside it; a tap on the layer goes to
// the next parameter, and after the last one removes the layer.
package app.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.guide.parameter.GuideParameter;

public class GuideOverlay {
    private final Activity activity;
    private GuideParameter[] parameters = new GuideParameter[0];
    private int backgroundColor;
    private Layer layer;
    private int index;

    private GuideOverlay(Activity activity) {
        this.activity = activity;
    }

    public static GuideOverlay with(Activity activity) {
        return new GuideOverlay(activity);
    }

    public GuideOverlay setParameters(GuideParameter... parameters) {
        this.parameters = parameters;
        return this;
    }

    public GuideOverlay setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public void show() {
        layer = new Layer(activity);
        layer.setOnClickListener(v -> showStep(index + 1));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        showStep(0);
    }

    private void showStep(int step) {
        index = step;
        layer.removeAllViews();
        if (step >= parameters.length) {
            ((ViewGroup) layer.getParent()).removeView(layer);
            return;
        }
        GuideParameter parameter = parameters[step];
        // the layer covers the decor view, which starts at the window's origin
        int[] at = new int[2];
        parameter.highlightView.getLocationInWindow(at);
        layer.hole.set(at[0], at[1], at[0] + parameter.highlightView.getWidth(), at[1] + parameter.highlightView.getHeight());
        layer.parameter = parameter;
        View tip = parameter.tipView;
        if (tip != null) {
            tip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int) layer.hole.left + parameter.marginOffset.left;
            // position 1 puts the tip under the highlighted view, any other above it
            params.topMargin = parameter.tipPosition == 1
                    ? (int) layer.hole.bottom + parameter.marginOffset.top
                    : (int) layer.hole.top - tip.getMeasuredHeight() - parameter.marginOffset.bottom;
            layer.addView(tip, params);
        }
        layer.invalidate();
    }

    /** The coloured layer with the highlighted view's shape left clear. */
    final class Layer extends FrameLayout {
        final RectF hole = new RectF();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        GuideParameter parameter;

        Layer(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (parameter != null && parameter.shape != null) {
                parameter.shape.addTo(path, hole);
            }
            paint.setColor(backgroundColor);
            canvas.drawPath(path, paint);
        }
    }
}
