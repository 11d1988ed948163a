/*
 * Checks StepStorage's day rollover and history through its setters and getters. The stored
 * stepDate is rewritten directly in PrefsStore to stand in for a passing day. The next read then
 * archives the finished day, adds its steps to the total and resets today's counters. The tests
 * also check that history keeps six past days plus today, and that a server count above the local
 * steps lowers the stored total.
 */
package app.steps;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.steps.model.StepRecord;
import app.util.DateFormatter;
import app.util.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class StepStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test public void aDayChangeArchivesTheFinishedDayAndStartsTheCountersAtZero() {
        StepStorage.setLastTotalSteps(context, 5000);
        StepStorage.setTodaySteps(context, 3200);
        StepStorage.setTodayLastReceiveSteps(context, 1000);
        assertEquals(3200, StepStorage.getTodaySteps(context));

        // the stored day is now yesterday, as after midnight
        PrefsStore.INSTANCE.putString(context, "stepDate", "2000-01-01");

        // The first read after the date change archives the day: today's steps and last received
        // steps go to 0, and 5000 + 3200 gives a total of 8200.
        assertEquals(0, StepStorage.getTodaySteps(context));
        assertEquals(0, StepStorage.getTodayLastReceiveSteps(context));
        assertEquals(8200, StepStorage.getLastTotalSteps(context));
        assertEquals(3200, StepStorage.getLastHistorySteps(context));
        List<StepRecord> history = StepStorage.getStepHistory(context);
        // History now holds the archived previous day followed by today.
        assertEquals(2, history.size());
        assertEquals(DateFormatter.previousRecordDate(), history.get(0).date);
        assertEquals(DateFormatter.todayRecordDate(), history.get(1).date);
        // a second read the same day archives nothing more
        StepStorage.setTodaySteps(context, 40);
        assertEquals(8200, StepStorage.getLastTotalSteps(context));
        assertEquals(2, StepStorage.getStepHistory(context).size());
    }

    @Test public void historyKeepsTheLastSixDaysAndToday() {
        // Each pass stores a day's steps and then moves stepDate into the past, so the next setter
        // call archives that day, from 2000-01-01 to 2000-01-09.
        for (int day = 1; day <= 9; day++) {
            StepStorage.setTodaySteps(context, day * 100);
            PrefsStore.INSTANCE.putString(context, "stepDate", "2000-01-0" + day);
        }
        StepStorage.setTodaySteps(context, 77);
        List<StepRecord> history = StepStorage.getStepHistory(context);
        // Nine past days were archived, but only the newest six (400 to 900) remain, plus today's
        // 77 at the end.
        assertEquals(7, history.size());
        assertEquals(400, history.get(0).steps);
        assertEquals(900, history.get(5).steps);
        assertEquals(77, history.get(6).steps);
    }

    @Test public void aServerCountAboveTheLocalStepsLowersTheTotal() {
        StepStorage.setLastTotalSteps(context, 5000);
        StepStorage.setTodaySteps(context, 1000);
        // The server's 1500 exceeds the local 1000 by 500, so the total drops from 5000 to 4500
        // and 1500 is kept as the last received count.
        StepStorage.updateSteps(context, 1500);
        assertEquals(4500, StepStorage.getLastTotalSteps(context));
        assertEquals(1500, StepStorage.getTodayLastReceiveSteps(context));
        // 800 is below the local count, so the total stays 4500 while the last received value
        // still becomes 800.
        StepStorage.updateSteps(context, 800);
        assertEquals(4500, StepStorage.getLastTotalSteps(context));
        assertEquals(800, StepStorage.getTodayLastReceiveSteps(context));
    }
}
