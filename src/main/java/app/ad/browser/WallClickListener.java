/*
 * Delegates each click to FoxWallView.onClick, passing the clicked view unchanged, so the wall
 * view handles its own clicks.
 */
package app.ad.browser;

import android.view.View;

import com.mediamain.android.view.FoxWallView;

public class WallClickListener implements View.OnClickListener {
    public final FoxWallView wallView;

    public WallClickListener(FoxWallView fWallView) {
        this.wallView = fWallView;
    }

    @Override
    public void onClick(View view) {
        this.wallView.onClick(view);
    }
}
