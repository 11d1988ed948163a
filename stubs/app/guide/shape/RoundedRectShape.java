// Stand-in for the guide-overlay library (app.guide), which no registry serves: only the members
// this app calls. A highlight cut as a rectangle with rounded corners of the given radius (pixels).
package app.guide.shape;

import android.graphics.Path;
import android.graphics.RectF;

public class RoundedRectShape {
    private final float radius;

    public RoundedRectShape(float radius) {
        this.radius = radius;
    }

    public void addTo(Path path, RectF rect) {
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }
}
