package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.csxx.walker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The clock-in screen opening on the stand-in backend's /point/checkClockIn answer. */
@RunWith(RobolectricTestRunner.class)
public class ClockInActivityTest extends GuestScreenTest {

    @Test
    public void inTheMorningWindowTheScreenOffersTheMorningClockInWithTheServersReward() throws Exception {
        BackendServer.running.hour = 7;
        ClockInActivity activity = Robolectric.buildActivity(ClockInActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);

        await(() -> title.getText().length() > 0);

        assertEquals("早起打卡", title.getText().toString());
        assertEquals("早起打卡 06:00-09:00", ((TextView) activity.findViewById(R.id.tv_clockin_time)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_morning).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_night).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_trigonum).getVisibility());
    }
}
