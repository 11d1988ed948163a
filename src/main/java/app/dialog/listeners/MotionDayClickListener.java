/*
 * On a click of the day cell at position, plays a reward video with a ResetGoldCallback. This
 * happens only for today's cell, while cash is unclaimed and ads are shown.
 */
package app.dialog.listeners;

import android.view.View;

import app.ads.AdShowConfig;
import app.sign.model.SignInInfo;
import kotlin.jvm.internal.Intrinsics;

public final class MotionDayClickListener implements View.OnClickListener {


	public final MineFragment fragment;
	public final int position;


	@Override
	public final void onClick(View view) {
		SignInInfo signInInfo = fragment.getObveVioBean();
		if (signInInfo == null) {
			Intrinsics.throwNpe();
			throw null;
		}

		int dayIndex;
		// Clamps continuityDays to cell indexes 0..6: 0 days gives 0, 3 gives 2, and 10 gives 6.
		dayIndex = signInInfo.continuityDays - 1;
		if (dayIndex >= 7) {
			dayIndex = 6;
		}

		if (dayIndex < 0) {
			dayIndex = 0;
		}


		if (this.position == dayIndex && !fragment.getCashClaimed()) {
			if (AdShowConfig.isShowAd()) {
				try {
					// Any exception while starting the video is swallowed, so the click does
					// nothing.
					fragment.playRewardVideo(new ResetGoldCallback(this));
				} catch (Exception e) {
				}
			}
		}
	}


	public MotionDayClickListener(MineFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}
}
