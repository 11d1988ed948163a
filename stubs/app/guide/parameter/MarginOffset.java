// Stand-in for the guide-overlay library (app.guide), which no registry serves: only the members
// this app calls. The tip view's margins from the highlighted view, in pixels.
package app.guide.parameter;

public class MarginOffset {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public MarginOffset(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
