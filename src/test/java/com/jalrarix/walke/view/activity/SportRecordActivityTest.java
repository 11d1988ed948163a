/*
 * Opens the sport records from the steps tab of MainActivity and checks the figures derived from
 * stored step data. The test writes today's date, 10000 steps for today and a two-day history into
 * PrefsStore. It then taps ll_step_data and builds SportRecordActivity from the intent the tab
 * started. It checks today's distance, time and calories, the chart's seven labels and values, and
 * what the chart draws on a shadow canvas.
 */
package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import com.csxx.walker.R;
import com.jalrarix.walke.view.weight.LineChartView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.dialog.listeners.MainFragment;
import app.util.AppBootstrap;
import app.util.DateUtil;
import app.util.PrefsStore;

/** The sport records, opened from the steps tab of the main screen, drawn from the step ledger. */
@RunWith(RobolectricTestRunner.class)
public class SportRecordActivityTest extends GuestScreenTest {

    @Test
    public void theStepsTabOpensTodaysDistanceTimeAndCaloriesWithTheLastSevenDaysChart() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        await(() -> true);
        Context app = RuntimeEnvironment.getApplication();
        // The seven recent dates serve as the chart's x labels; the values assert below places
        // today at index 6.
        List<String> week = DateUtil.buildRecentDates();
        PrefsStore.INSTANCE.putString(app, "stepDate", AppBootstrap.DateFormatter.todayDate());
        PrefsStore.INSTANCE.putInt(app, "todayStepNumber", 10000);
        // The history fills index 3 with 4000 and index 5 with 7000; any day missing from it
        // charts as 0.
        PrefsStore.INSTANCE.putString(app, "historyStepData",
                "[{\"curDate\":\"" + week.get(3) + "\",\"steps\":4000},{\"curDate\":\"" + week.get(5) + "\",\"steps\":7000}]");
        // Drains the intents queued during setup, so the next intent read is the tab's.
        while (shadowOf(main).getNextStartedActivity() != null) { } // what the main screen opened itself

        ((MainFragment) main.getFragments().get(0)).requireView().findViewById(R.id.ll_step_data).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SportRecordActivity.class.getName(), opened.getComponent().getClassName());
        SportRecordActivity records = Robolectric.buildActivity(SportRecordActivity.class, opened).setup().get();

        // 10000 steps × 0.6 m = 6000 m, shown as 6.00 km with two decimals.
        assertEquals("6.00公里", text(records, R.id.tv_today_step_course)); // 0.6 m a step
        // 10000 × 0.6 s = 6000 s, which is 1 h 40 min and is split into an hour field and a minute
        // field.
        assertEquals("01", text(records, R.id.tv_today_hour)); // 0.6 s a step: 100 minutes
        assertEquals("40", text(records, R.id.tv_today_min));
        // 100/60 h × 200 = 333.3 kcal, shown as 333.
        assertEquals("333千卡", text(records, R.id.tv_today_step_power)); // 200 kcal an hour
        LineChartView chart = records.findViewById(R.id.scroll_chart_main);
        assertArrayEquals(week.toArray(new String[0]), chart.xLabels);
        assertArrayEquals(new int[]{0, 0, 0, 4000, 0, 7000, 10000}, chart.values);
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas); // each day's figure and marker
        List<String> figures = new ArrayList<>(); // what is drawn beside the days' labels
        // The canvas shadow records each drawText call; skipping the date labels leaves the daily
        // figures in the order they were drawn.
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            String text = shadowOf(canvas).getDrawnTextEvent(i).text;
            if (!week.contains(text)) figures.add(text);
        }
        assertEquals(Arrays.asList("0", "0", "0", "4000", "0", "7000", "10000"), figures);
        // The description logs each drawn bitmap, so splitting on the circle entry and subtracting
        // one counts how many times it was drawn.
        assertEquals(7, shadowOf(canvas).getDescription().split("drawable/circle at").length - 1); // a marker a day
        // Takes the main screen down through its lifecycle once the checks are done.
        controller.pause().stop().destroy();
    }

    private static String text(SportRecordActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
