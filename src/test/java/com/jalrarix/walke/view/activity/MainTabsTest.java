/*
 * Builds MainActivity before each test and checks one of its five tab fragments against the
 * backend's first answers. Fragments are reached by index in main.getFragments(), 0 to 4. Each
 * test waits with await on a getter that the fragment fills when its request returns. Every test
 * ends by asserting that unseenViews, from GuestScreenTest, returns an empty string for that tab's
 * view.
 */
package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.csxx.walker.R;

import java.text.DecimalFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.UserSession;
import app.dialog.listeners.IdiomFragment;
import app.dialog.listeners.LuckyWheelFragment;
import app.dialog.listeners.MainFragment;
import app.dialog.listeners.MineFragment;
import app.dialog.listeners.ObveVioFragment;

/** The five tabs of the main screen, each opened inside MainActivity with the stand-in backend's data. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends GuestScreenTest {
    /**
     * Rebuilt by openMain before each test, so no test sees another's screen.
     */
    private MainActivity main;

    @Before
    public void openMain() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> true);
    }

    /**
     * The tab at that index must already have created its view, or requireView throws.
     */
    private TextView text(int tab, int id) {
        return main.getFragments().get(tab).requireView().findViewById(id);
    }

    @Test
    public void stepsTabShowsTheGuestsGoldAndLoadsTheTopTask() throws Exception {
        MainFragment steps = (MainFragment) main.getFragments().get(0);
        // The top task must load before the sign-in on tab 1 changes the balance shown on tab 0.
        await(steps::getTopTaskLoaded);
        assertTrue(steps.getTopTaskLoaded());
        main.selectTab(1); // the tasks tab signs today in: 100 gold
        ObveVioFragment tasks = (ObveVioFragment) main.getFragments().get(1);
        await(() -> tasks.getSignInfo() != null && tasks.getSignInfo().signed == 1);
        // Lets the balance update reach tab 0's gold label before it is read.
        settle();
        assertEquals("100", text(0, R.id.tv_gold).getText().toString()); // the balance follows the payment
        assertEquals("", unseenViews(main.getFragments().get(0).requireView()));
    }

    @Test
    public void tasksTabListsTheBackendsDailyTasks() throws Exception {
        main.selectTab(1);
        ObveVioFragment tasks = (ObveVioFragment) main.getFragments().get(1);
        await(() -> tasks.getSignInfo() != null);
        // A non-empty task list must produce at least one row in the day-task container.
        assertFalse(tasks.getSignInfo().pointDailyTaskList.isEmpty());
        ViewGroup dayTasks = tasks.requireView().findViewById(R.id.ll_day_task);
        assertTrue(dayTasks.getChildCount() > 0);
        assertEquals("", unseenViews(main.getFragments().get(1).requireView()));
    }

    @Test
    public void idiomTabShowsTheBackendsQuizOptions() throws Exception {
        // The idiom tab is opened through its own selector, yet its fragment still sits at index
        // 2.
        main.selectIdiomTab();
        IdiomFragment idiom = (IdiomFragment) main.getFragments().get(2);
        await(() -> idiom.getGuessInfo() != null);
        assertEquals(idiom.getGuessInfo().option.get(0), text(2, R.id.tv_word_1).getText().toString());
        assertEquals("", unseenViews(main.getFragments().get(2).requireView()));
    }

    @Test
    public void wheelTabShowsTodaysDraws() throws Exception {
        main.selectTab(3);
        LuckyWheelFragment wheel = (LuckyWheelFragment) main.getFragments().get(3);
        await(() -> wheel.getLuckState() != null);
        // A new guest's wheel label reports 3 draws left.
        assertEquals("剩余3次", text(3, R.id.tv_des_item8).getText().toString());
        assertEquals("", unseenViews(main.getFragments().get(3).requireView()));
    }

    @Test
    public void mineTabShowsAGuestItsGoldAndTheSignInPanel() throws Exception {
        main.selectTab(4);
        MineFragment mine = (MineFragment) main.getFragments().get(4);
        settle();
        // Confirms the tab's request finished before its panels are checked.
        assertTrue(mine.getDataLoaded());
        assertEquals(View.VISIBLE, mine.requireView().findViewById(R.id.ll_not_login).getVisibility());
        // Gold is grouped by thousands, so 3100 points reads 3,100.
        assertEquals(new DecimalFormat("#,###").format(UserSession.instance.getUserInfo().point),
                text(4, R.id.tv_before_total_income).getText().toString());
        assertEquals("", unseenViews(main.getFragments().get(4).requireView()));
    }
}
