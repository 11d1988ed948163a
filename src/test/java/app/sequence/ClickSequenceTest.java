/*
 * Checks ClickSequence, which builds a list of four bubble entries and keeps it in PrefsStore.
 * Clicks are recorded with markClicked, and a reload within 120 s returns the stored list
 * unchanged. Once the stored fetch time is a day old, clicked entries are redrawn and unclicked
 * ones keep their points. The fourth entry's h5Type follows a type cycle that depends on
 * AdGlobalState.logEnabled and feedLoaded. Both flags are cleared before and after the test,
 * because the second argument and these flags steer which types appear.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ad.sdk.AdGlobalState;
import app.config.model.AppStatusConfig;
import app.util.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class ClickSequenceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before public void sdksNotStarted() { // MyApplication's start sets both
        AdGlobalState.logEnabled = false;
        AdGlobalState.feedLoaded = false;
    }

    @After public void reset() {
        AdGlobalState.logEnabled = false;
        AdGlobalState.feedLoaded = false;
    }

    private void dayPasses() {
        // Moves the stored fetch time back by 86,400, one day in seconds, so the next load treats
        // the list as a day old.
        int last = PrefsStore.INSTANCE.getIntOrZero(context, "lastFetchTime");
        PrefsStore.INSTANCE.putInt(context, "lastFetchTime", last - 24 * 3600);
    }

    @Test public void clickedBubblesRefreshAfterADayAndTheFourthFollowsTheTypeCycle() {
        List<AppStatusConfig> first = ClickSequence.loadSequence(context, 6);
        assertEquals(4, first.size());
        assertEquals(1, first.get(0).randomType);
        // A points bubble gets a value above 300 and at most 400.
        assertTrue(first.get(0).point > 300 && first.get(0).point <= 400);
        assertEquals(2, first.get(2).randomType);
        assertEquals(0, first.get(2).point);
        assertEquals(6, first.get(3).h5Type); // type 8 needs logEnabled, the feed is not loaded

        ClickSequence.markClicked(context, 0);
        ClickSequence.markClicked(context, 2);
        // Of the two clicks, only one is counted under click_top_get_gold.
        assertEquals(1, PrefsStore.INSTANCE.getIntOrZero(context, "click_top_get_gold"));
        // The unclicked entry's points are kept, to check that the refresh leaves them alone.
        int unclickedPoint = first.get(1).point;

        // inside 120 s the stored list comes back as it is, clicks included
        List<AppStatusConfig> same = ClickSequence.loadSequence(context, 7);
        assertEquals(1, (int) same.get(0).status);
        assertEquals(2, same.get(2).randomType);

        dayPasses();
        AdGlobalState.feedLoaded = true;
        // feedLoaded is set now, so the cycle step after this reload can choose the feed type.
        List<AppStatusConfig> next = ClickSequence.loadSequence(context, 7);
        assertEquals(0, (int) next.get(0).status);
        assertTrue(next.get(0).point > 300 && next.get(0).point <= 400);
        // Entry 1 was not clicked, so it keeps its earlier points across the refresh.
        assertEquals(unclickedPoint, next.get(1).point);
        assertEquals(1, next.get(2).randomType); // the seventh day turns entry 2 into a points bubble
        assertEquals(0, (int) next.get(2).status);
        assertTrue(next.get(2).point > 300);
        assertEquals(5, next.get(3).h5Type); // cycle index 1 is type 8, without logEnabled: 5
        // The initial load and this refresh count as fetches, while the reload inside 120 s does
        // not.
        assertEquals(2, PrefsStore.INSTANCE.getIntOrZero(context, "totalFetchCounts"));

        dayPasses();
        assertEquals(2, ClickSequence.loadSequence(context, 7).get(3).h5Type); // index 2: type 2, feed loaded
    }
}
