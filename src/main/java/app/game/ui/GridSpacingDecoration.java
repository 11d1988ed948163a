/*
 * Item decoration for a six-column grid that puts spacing to the left of and below every item.
 */
package app.game.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.bottom = spacing;
        //去除第一列左边距
        int pos = parent.getChildLayoutPosition(view);
        // With spacing 8, position 7 gets left 8 and bottom 8, while positions 0, 6 and 12 get
        // left 0; top and right stay 0.
        if (pos % 6 == 0) {
            outRect.left = 0;
        }

    }
}
