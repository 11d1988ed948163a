/*
 * Refreshes the scratch-card screen's status: first the remaining-card label, then a tips panel
 * whose text and visibility follow the day's task state. The panel is left alone while a card is
 * being scratched or when no state is loaded. With the day complete, or with no cards left and ads
 * off, it says to come back tomorrow. With no cards left and a positive wait it shows an mm:ss
 * countdown, and with no cards left and ads on it offers a video for three cards. Otherwise it is
 * hidden.
 */
package app.ui.action;

import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdShowConfig;
import app.sign.model.TodayTaskState;
import com.jalrarix.walke.view.activity.GuaGuaActivity;

public final class GuaGuaTextUpdater implements Runnable {
    public final GuaGuaActivity activity;

    @Override
    public final void run() {
        TextView tvRemainCount = activity.getTvNum();
        TextView tvTips;
        if (tvRemainCount != null) {
            StringBuilder builder = (new StringBuilder()).append("今日剩余刮刮卡数：");
            TodayTaskState countState = activity.getTodayTaskState();
            builder = builder.append(String.valueOf(countState != null ? countState.remainNumber : null));
            tvRemainCount.setText(builder.toString());
        }

        // The panel is not laid over a card being scratched; GuaStartRunnable updates it once the
        // card is done.
        if (activity.isScratching()) {
            return;
        }
        TodayTaskState state = activity.getTodayTaskState();
        if (state == null) {
            return;
        }
        RelativeLayout rlTips;

        if (state.todayComplete) {
            rlTips = activity.getRlCountDown();
            if (rlTips != null) {
                // 0 is View.VISIBLE.
                rlTips.setVisibility(0);
            }

            tvTips = activity.getTvCountDown();
            if (tvTips != null) {
                tvTips.setText("明天再来刮卡吧！");
            }
        } else {
            state = activity.getTodayTaskState();

            // A positive timeSlot counts only when no cards remain; with cards left the code falls
            // through to the general remaining-count check below.
            if (state.timeSlot > 0) {
                state = activity.getTodayTaskState();

                if (state.remainNumber == 0) {
                    rlTips = activity.getRlCountDown();
                    if (rlTips != null) {
                        rlTips.setVisibility(0);
                    }

                    state = activity.getTodayTaskState();

                    // Show the remaining wait as mm:ss
                    int timeSlot = state.timeSlot;
                    // For timeSlot 125 this gives minutes 2 and seconds 5, padded to 02:05.
                    // Minutes are not wrapped into hours, so 3600 shows as 60:00.
                    String remainM = String.valueOf(timeSlot / 60);
                    String remainSec = String.valueOf(timeSlot % 60);
                    String formatRemainM = remainM;
                    String formatRemainSec = remainSec;
                    if (remainM.length() == 1) {
                        formatRemainM = '0' + remainM;
                    }

                    if (remainSec.length() == 1) {
                        formatRemainSec = '0' + remainSec;
                    }

                    tvTips = activity.getTvCountDown();
                    if (tvTips != null) {
                        tvTips.setText(formatRemainM + ":" + formatRemainSec + "后可刮卡");
                    }

                    // Returning skips the later remaining-count branch, which would otherwise
                    // overwrite the countdown text.
                    return;
                }
            }

            state = activity.getTodayTaskState();

            if (state.remainNumber == 0) {
                // The video offer is shown only when ads are on; without them the panel gives the
                // same come-back-tomorrow text as a finished day.
                if (AdShowConfig.isShowAd()) {
                    tvTips = activity.getTvCountDown();
                    if (tvTips != null) {
                        tvTips.setText("看视频得3张刮刮卡");
                    }

                    rlTips = activity.getRlCountDown();
                    if (rlTips != null) {
                        rlTips.setVisibility(0);
                    }
                } else {
                    rlTips = activity.getRlCountDown();
                    if (rlTips != null) {
                        rlTips.setVisibility(0);
                    }

                    tvTips = activity.getTvCountDown();
                    if (tvTips != null) {
                        tvTips.setText("明天再来刮卡吧！");
                    }
                }
            } else {
                rlTips = activity.getRlCountDown();
                if (rlTips != null) {
                    // 8 is View.GONE, so the panel takes no space while cards remain.
                    rlTips.setVisibility(8);
                }
            }
        }

    }

    public GuaGuaTextUpdater(GuaGuaActivity activity) {
        this.activity = activity;
    }
}
