/*
 * Refreshes the double-points widgets in the fragment reached through the outer task, using the
 * timer state that MainFragment shares. With ads off the whole block is hidden; with a running
 * timer each call takes one second off the count and shows it as mm:ss; otherwise the start button
 * is shown. On the first tick of a countdown and on the first tick after it ends, the user's
 * startDoublePoint flag is saved and an EmptyRecordH event is posted on the default EventBus.
 */
package app.dialog.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import app.ads.AdShowConfig;
import app.ads.UserSession;
import app.sign.model.DoublePointTimer;
import app.sign.model.EmptyRecordH;

public final class TimerUpdateTask implements Runnable {
    public final UiPostTimerTask outer;

    @Override
    public final void run() {
        // With ads disabled only the container is hidden; the shared timer is neither read nor
        // changed.
        if (!AdShowConfig.isShowAd()) {
            FrameLayout doubleLayout = outer.fragment.getDoubleLayout();
            if (doubleLayout != null) {
                doubleLayout.setVisibility(View.GONE);
            }
        } else if (MainFragment.Companion.getDoublePointTimer() != null) {
            FrameLayout doubleLayout2 = outer.fragment.getDoubleLayout();
            if (doubleLayout2 != null) {
                doubleLayout2.setVisibility(View.VISIBLE);
            }
            DoublePointTimer mDoublePointTimer = MainFragment.Companion.getDoublePointTimer();
            // The countdown branch needs both seconds left and startDoublePoint equal to 1; all
            // other cases fall through to the idle display below.
            if ((mDoublePointTimer != null ? mDoublePointTimer.leftSeconds : 0) > 0) {
                DoublePointTimer mDoublePointTimer2 = MainFragment.Companion.getDoublePointTimer();
                if (mDoublePointTimer2 != null && mDoublePointTimer2.startDoublePoint == 1) {
                    LinearLayout startDoubleLayout = outer.fragment.getStartDoubleLayout();
                    if (startDoubleLayout != null) {
                        startDoubleLayout.setVisibility(View.GONE);
                    }
                    LinearLayout doublingLayout = outer.fragment.getDoublingLayout();
                    if (doublingLayout != null) {
                        doublingLayout.setVisibility(View.VISIBLE);
                    }
                    // Each run removes exactly one second, e.g. 125 becomes 124, so the displayed
                    // time depends on how often this runnable is posted.
                    DoublePointTimer mDoublePointTimer3 = MainFragment.Companion.getDoublePointTimer();
                    if (mDoublePointTimer3 != null) {
                        DoublePointTimer mDoublePointTimer4 = MainFragment.Companion.getDoublePointTimer();
                        mDoublePointTimer3.leftSeconds = (mDoublePointTimer4 != null ? mDoublePointTimer4.leftSeconds : 0) - 1;
                    }

                    DoublePointTimer current = MainFragment.Companion.getDoublePointTimer();
                    if (current == null) {
                        throw new NullPointerException();
                    }
                    int leftSeconds = current.leftSeconds;
                    // 剩余秒数格式化为 mm:ss
                    String mins = String.valueOf(leftSeconds / 60);
                    String secs = String.valueOf(leftSeconds % 60);
                    if (mins.length() == 1) {
                        mins = "0" + mins;
                    }

                    if (secs.length() == 1) {
                        secs = "0" + secs;
                    }

                    TextView downloadText = outer.fragment.getDownloadText();
                    if (downloadText != null) {
                        downloadText.setText(mins + ':' + secs);
                    }

                    // A visible text means the countdown was already running, so later ticks stop
                    // here after updating the digits; only the first tick goes on to save and
                    // announce the started state.
                    downloadText = outer.fragment.getDownloadText();
                    if (downloadText != null && downloadText.getVisibility() == View.VISIBLE) {
                        return;
                    }

                    downloadText = outer.fragment.getDownloadText();
                    if (downloadText != null) {
                        downloadText.setVisibility( View.VISIBLE );
                    }

                    UserSession.instance.getUserInfo().startDoublePoint = 1;
                    UserSession.instance.setUserInfo( UserSession.instance.getUserInfo() );
                    EventBus.getDefault().post( new EmptyRecordH() );
                    return;
                }
            }

            // Idle display: reached when the count is zero or less or the timer was not started.
            LinearLayout startDoubleLayout2 = outer.fragment.getStartDoubleLayout();
            if (startDoubleLayout2 != null) {
                startDoubleLayout2.setVisibility(View.VISIBLE);
            }
            LinearLayout doublingLayout2 = outer.fragment.getDoublingLayout();
            if (doublingLayout2 != null) {
                doublingLayout2.setVisibility(View.GONE);
            }

            TextView downloadText2 = outer.fragment.getDownloadText();
            // Gone text marks the idle state as already applied, so the reset, save and event
            // happen once per transition; a missing text view repeats them on every call.
            if (downloadText2 == null || downloadText2.getVisibility() != View.GONE) {
                downloadText2 = outer.fragment.getDownloadText();
                if (downloadText2 != null) {
                    downloadText2.setVisibility( View.GONE );
                }

                DoublePointTimer mDoublePointTimer5 = MainFragment.Companion.getDoublePointTimer();
                if (mDoublePointTimer5 != null) {
                    // Zeroing the count here means the -1 check below can match only when this
                    // reset was skipped.
                    mDoublePointTimer5.leftSeconds = 0;
                }

                UserSession.instance.getUserInfo().startDoublePoint = 0;
                UserSession.instance.setUserInfo( UserSession.instance.getUserInfo() );
                EventBus.getDefault().post( new EmptyRecordH() );
            }

            DoublePointTimer mDoublePointTimer6 = MainFragment.Companion.getDoublePointTimer();
            // With -1 and a started timer, the whole double-points container is hidden.
            if ((mDoublePointTimer6 != null ? mDoublePointTimer6.leftSeconds : 0) == -1) {
                DoublePointTimer mDoublePointTimer7 = MainFragment.Companion.getDoublePointTimer();
                if (mDoublePointTimer7 != null && mDoublePointTimer7.startDoublePoint == 1) {
                    FrameLayout doubleLayout3 = outer.fragment.getDoubleLayout();
                    if (doubleLayout3 != null) {
                        doubleLayout3.setVisibility( View.GONE );
                    }
                }
            }

        }
    }

    public TimerUpdateTask(UiPostTimerTask outer) {
        super();
        this.outer = outer;
    }
}
