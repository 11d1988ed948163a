// Stand-in for the guide-overlay library (app.guide), which no registry serves: only the members
// this app calls. One step of a guide: the view to highlight, its shape, and the tip view with its
// side and margins.
package app.guide.parameter;

import android.view.View;

import app.guide.shape.RoundedRectShape;

public class GuideParameter {
    public final View highlightView;
    public final View tipView;
    public final RoundedRectShape shape;
    public final int tipPosition;
    public final MarginOffset marginOffset;

    private GuideParameter(Builder builder) {
        highlightView = builder.highlightView;
        tipView = builder.tipView;
        shape = builder.shape;
        tipPosition = builder.tipPosition;
        marginOffset = builder.marginOffset;
    }

    public static class Builder {
        private View highlightView;
        private View tipView;
        private RoundedRectShape shape;
        private int tipPosition;
        private MarginOffset marginOffset = new MarginOffset(0, 0, 0, 0);

        public Builder setHighlightView(View view) {
            highlightView = view;
            return this;
        }

        public Builder setTipView(View view) {
            tipView = view;
            return this;
        }

        public Builder setShape(RoundedRectShape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setTipPosition(int position) {
            tipPosition = position;
            return this;
        }

        public Builder setMarginOffset(MarginOffset offset) {
            marginOffset = offset;
            return this;
        }

        public GuideParameter build() {
            return new GuideParameter(this);
        }
    }
}
