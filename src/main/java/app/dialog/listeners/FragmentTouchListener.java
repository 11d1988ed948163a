/*
 * Marks the fragment as refreshing on any touch, which lets DoubleModeCheckListener act on later
 * switch changes.
 */
package app.dialog.listeners;

import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.Nullable;

public final class FragmentTouchListener implements View.OnTouchListener {


	public final MineFragment fragment;

	@Override
	public boolean onTouch(@Nullable View view, @Nullable MotionEvent event) {
		fragment.setRefreshing(true);
		// False leaves the touch unconsumed, so normal click handling still runs.
		return false;
	}

	public FragmentTouchListener(MineFragment fragment) {
		this.fragment = fragment;
	}
}
