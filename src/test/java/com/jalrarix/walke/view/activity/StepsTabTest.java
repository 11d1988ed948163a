/*
 * Exercises the steps tab of MainActivity, reached as fragment 0, against the test backend with
 * video ads turned on before each test. open builds the screen and settles it. Each test then taps
 * a view on the tab or on a dialog, settles again, and reads the balance from UserSession, step
 * counts from StepStorage and counters from preferences. dialogWith searches every shown dialog,
 * newest first, because several dialogs can be open at once in the new-guest flow. The tests cover
 * claiming steps, gold bubbles, double-coin mode, the new-guest dialog chain, the H5 bubble's
 * bridge, and the shortcuts that open other screens or tabs.
 */
package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.csxx.walker.R;
import com.jalrarix.walke.MyApplication;
import com.mediamain.android.view.FoxActivity;
import com.mediamain.android.view.FoxBrowserLayout;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.mediation.PrefsHelper;
import app.ads.UserSession;
import app.dialog.listeners.MainFragment;
import app.sequence.ClickSequence;
import app.steps.StepStorage;
import app.util.PrefsStore;
import app.webview.dialog.WebDialogFragment;

/** The steps tab's jobs, run from MainActivity on the stand-in backend with ads on (the ad stand-ins answer at once). */
@RunWith(RobolectricTestRunner.class)
public class StepsTabTest extends GuestScreenTest {
    /**
     * Set by open(); null until a test calls it.
     */
    private MainActivity main;
    private MainFragment steps;

    @Before
    public void adsOnForTheTab() {
        videoAdsOn();
    }

    private void open() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is the first fragment, and later getters depend on the cast to MainFragment.
        steps = (MainFragment) main.getFragments().get(0);
        settle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The showing dialog that holds the view id, newest first. */
    private static Dialog dialogWith(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The search walks back from the end, so the most recently shown match wins, and dismissed
        // dialogs are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        // Throwing AssertionError turns a missing dialog into a test failure that names the id.
        throw new AssertionError("no dialog shows " + id);
    }

    private static int point() {
        return UserSession.instance.getUserInfo().point;
    }

    @Test
    public void theTabShowsTodaysStepsDistanceTimeAndCalories() throws Exception {
        // Set before open so the tab reads 10000 steps on its first draw.
        StepStorage.setTodaySteps(MyApplication.appContext, 10000);
        open();
        View tab = steps.requireView();
        assertEquals("10000步", ((TextView) tab.findViewById(R.id.tv_today_step_num)).getText().toString());
        // 10000 steps at 0.6 m each is 6.00 km, and 100 minutes at 200 kcal an hour is 333 kcal,
        // the same figures the records screen shows.
        assertEquals("6.00公里", ((TextView) tab.findViewById(R.id.tv_today_step_course)).getText().toString());
        assertEquals("333千卡", ((TextView) tab.findViewById(R.id.tv_today_step_power)).getText().toString());
        assertEquals("16000", ((TextView) tab.findViewById(R.id.tv_mark_end)).getText().toString()); // the ring's next stage
    }

    @Test
    public void theDetailAndTheChartTakeTurnsAndTheTopTaskStaysLoaded() throws Exception {
        open();
        await(steps::getTopTaskLoaded);
        steps.getDataDetailLayout().performClick();
        assertEquals(View.VISIBLE, steps.getChartView().getVisibility());
        steps.getChartView().performClick();
        assertEquals(View.VISIBLE, steps.getDataDetailLayout().getVisibility());
        assertEquals(View.GONE, steps.getChartView().getVisibility());
        assertFalse(steps.getDoubleRunning()); // the chart-shown flag
        assertTrue(steps.getTopTaskLoaded());
    }

    @Test
    public void claimingTodaysStepsPaysGoldAndKeepsTheClaimedCount() throws Exception {
        StepStorage.setTodaySteps(MyApplication.appContext, 1500);
        open();
        int before = point();
        // 1500 unclaimed steps / 2 = 750 gold.
        assertEquals("750金币", steps.getCanGetGoldText().getText().toString()); // half the unclaimed steps

        steps.getGetGoldButton().performClick(); // interstitial, then /point/receiveDailyStepPoint
        settle();

        int after = point();
        assertEquals(before + 750, after);
        // The claimed count is stored as 1500, so the next claim sees 1500 − 1500 = 0 unclaimed
        // steps.
        assertEquals(1500, StepStorage.getTodayLastReceiveSteps(MyApplication.appContext));
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tv_my_gold).startsWith(after + "≈"));

        steps.getGetGoldButton().performClick(); // under 100 unclaimed steps: no claim
        settle();
        assertEquals("多多运动，赚取更多金币", ShadowToast.getTextOfLatestToast());
        assertEquals(after, point());
    }

    @Test
    public void aClaimOver2000StepsIsPaidAfterTheExchangeVideoAndCappedAt30000() throws Exception {
        // 35000 steps exceeds the 30000 cap, so the claim is worth 30000 / 2 = 15000 gold.
        StepStorage.setTodaySteps(MyApplication.appContext, 35000);
        open();
        declineTheDoubleGoldOffer(main); // the offer shown is no doubling: the figure stays what is paid
        int before = point();

        steps.getGetGoldButton().performClick(); // the interstitial, then the exchange dialog
        settle();
        Dialog exchange = ShadowDialog.getLatestDialog();
        assertEquals("看视频兑换15000金币", text(exchange, R.id.tv_button)); // 30000 steps at most
        exchange.findViewById(R.id.tv_button).performClick(); // reward video, then /point/receiveDailyStepPoint
        settle();

        assertEquals(before + 15000, point());
        steps.getGetGoldButton().performClick();
        // Once the cap is reached, another tap only shows a toast.
        assertEquals("今日已达上线", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGoldBubblePaysItsRandomGoldAndHides() throws Exception {
        open();
        int before = point();
        // The expected payout is taken from the list the tab loaded, so it follows whatever the
        // server returned.
        int bubble = steps.getRankList().get(0).point; // slot 0 is topGold3

        steps.getTopGold3().performClick(); // /point/receiveRandomPoint
        settle();

        assertEquals(before + bubble, point());
        assertEquals(View.GONE, steps.getTopGold3().getVisibility());
        // CLICK_TOP_GET_GOLD counts bubble taps, and this single tap leaves it at 1.
        assertEquals(1, PrefsHelper.getInt2(MyApplication.appContext, MainFragment.CLICK_TOP_GET_GOLD));
        assertTrue(steps.requireView().findViewById(R.id.tv_gold).isShown()); // the balance shows with no steps to claim
    }

    @Test
    public void everyFourthBubbleIsPaidAfterAnInterstitialAndAVideo() throws Exception {
        // Seeding the counter at 4 makes this tap the one that goes through the interstitial and
        // the video, and the counter ends at 5.
        PrefsStore.INSTANCE.putInt(MyApplication.appContext, MainFragment.CLICK_TOP_GET_GOLD, 4);
        open();
        int before = point();
        int bubble = steps.getRankList().get(0).point;

        steps.getTopGold3().performClick(); // the interstitial, then the video offer
        settle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(text(offer, R.id.tv_button).startsWith("看视频领取"));
        offer.findViewById(R.id.tv_button).performClick(); // reward video, then /point/receiveRandomPoint
        settle();

        assertEquals(before + bubble, point());
        assertEquals(5, PrefsHelper.getInt2(MyApplication.appContext, MainFragment.CLICK_TOP_GET_GOLD));
    }

    @Test
    public void theStormSuccessDoubleButtonRedeemsTheServersSecretAfterAVideo() throws Exception {
        StepStorage.setTodaySteps(MyApplication.appContext, 1500);
        open();
        steps.getGetGoldButton().performClick();
        settle();
        // paid is the balance after the 750-gold claim; the double button adds another 750 on top.
        int paid = point();
        Dialog storm = ShadowDialog.getLatestDialog();
        assertEquals("奖励翻倍", text(storm, R.id.tv_button));

        storm.findViewById(R.id.tv_button).performClick(); // reward video, then /point/receiveDoublePoint
        settle();

        assertEquals(paid + 750, point());
        // The tab's gold text is refreshed to the new balance.
        assertEquals(String.valueOf(point()), steps.getGoldText().getText().toString());
        assertEquals("开心收下", text(ShadowDialog.getLatestDialog(), R.id.tv_button)); // doubled once only
    }

    @Test
    public void doubleCoinModeRunsItsTimerAfterAVideoUntilItEnds() throws Exception {
        open();
        assertEquals(View.GONE, steps.getDoublingLayout().getVisibility());

        steps.getDoubleLayout().performClick(); // reward video, then /center/newChangeDoublePoint
        // Settles up to 20 times and stops early once the doubling layout is visible.
        for (int i = 0; i < 20 && steps.getDoublingLayout().getVisibility() != View.VISIBLE; i++) {
            settle(); // the tab's one-second timer shows the mode
        }

        // startDoublePoint of 1 on the shared timer marks the mode as started.
        assertEquals(1, MainFragment.Companion.getDoublePointTimer().startDoublePoint);
        assertEquals(View.VISIBLE, steps.getDoublingLayout().getVisibility());
        // the mode's countdown; the tabs earlier tests left open tick the shared timer too, so its minutes vary
        assertTrue(steps.getDownloadText().getText().toString(), steps.getDownloadText().getText().toString().matches("[0-3]\\d:[0-5]\\d"));
        int before = point(), shown = Integer.parseInt(steps.getTopGold3().getText().toString());
        steps.getTopGold3().performClick(); // a bubble shows what the doubling server pays
        settle();
        assertEquals(before + shown, point());

        // Setting leftSeconds to 1 skips the wait, so the next tick ends the mode.
        MainFragment.Companion.getDoublePointTimer().leftSeconds = 1; // the last second of the mode
        for (int i = 0; i < 20 && steps.getDoublingLayout().getVisibility() == View.VISIBLE; i++) {
            settle();
        }
        assertEquals(View.GONE, steps.getDoublingLayout().getVisibility()); // the mode has ended
        assertEquals(View.VISIBLE, steps.getStartDoubleLayout().getVisibility()); // and can be started again
    }

    @Test
    public void aNewGuestGetsTheRedPacketAfterConsentThenTheSignInThenTheDoubleGoldOfferThenTheGuide() throws Exception {
        // Granted before open, so the screen finds these permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        dialogWith(R.id.tv_allow).findViewById(R.id.tv_allow).performClick(); // the privacy policy
        settle();

        int before = point();
        dialogWith(R.id.iv_open).findViewById(R.id.iv_open).performClick(); // /point/receiveRedPacketPoint
        settle();
        Dialog result = dialogWith(R.id.tv_money);
        assertEquals("0.3", text(result, R.id.tv_money)); // 3000 gold

        result.findViewById(R.id.tv_button).performClick(); // reward video, then /point/receiveDoublePoint
        settle();

        // 3000 from the packet plus 3000 from the double makes 6000, and the packet now reads 0.6.
        assertEquals(before + 6000, point());
        assertEquals("0.6", text(dialogWith(R.id.tv_money), R.id.tv_money));
        assertEquals(0, UserSession.instance.getUserInfo().isNewCustomer);

        dialogWith(R.id.tv_money).findViewById(R.id.tv_button).performClick(); // the red packet ends
        settle();
        Dialog signIn = dialogWith(R.id.tv_gift_des);
        assertEquals("签到成功，获得100金币", text(signIn, R.id.tv_gift_des)); // dialog 2 follows
        signIn.findViewById(R.id.tv_button).performClick();
        settle();
        dialogWith(R.id.tv_gift_des).findViewById(R.id.tv_button).performClick(); // the doubled sign paid: 开心收下
        settle();
        // The decor's child count is recorded before dialog 3 closes, so the guide shows up as the
        // one extra child added over the screen.
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        int layers = decor.getChildCount();
        assertEquals("", unseenViews(dialogWith(R.id.tv_close_task).getWindow().getDecorView())); // both its buttons show
        dialogWith(R.id.tv_close_task).findViewById(R.id.tv_close_task).performClick(); // dialog 3: the double-gold offer, 纯净模式
        settle();

        assertEquals(layers + 1, decor.getChildCount()); // dialog 4: the guide over the screen, its tip by the gold bubble
        View guide = decor.getChildAt(layers);
        assertTrue(((TextView) guide.findViewById(R.id.tv_des)).getText().toString().startsWith("点击气泡得金币"));
        guide.performClick(); // a tap ends it
        // After the tap the decor is back to its earlier count, so the guide has removed itself.
        assertEquals(layers, decor.getChildCount());
    }

    @Test
    public void theH5BubbleOpensItsTaskPageWhoseBridgeAnswers() throws Exception {
        Context context = MyApplication.appContext;
        ClickSequence.loadSequence(context, 0); // the bubbles of a visit five minutes ago
        // The time is stored as whole seconds since the epoch, cast to int, and set 300 seconds
        // before now.
        PrefsStore.INSTANCE.putInt(context, "lastFetchTime", (int) (System.currentTimeMillis() / 1000) - 300);
        PrefsStore.INSTANCE.putInt(context, "totalFetchCounts", 5); // the cycle's next H5 bubble: type 3
        open();
        steps.getTopGoldViews().get(3).performClick(); // FoxAdLoader: the slot's ad, then its page

        // The tap started FoxActivity; building it from that intent gives access to its WebView.
        FoxActivity fox = Robolectric.buildActivity(FoxActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        WebView page = fox.getBrowserLayout().getWebView();
        String url = shadowOf(page).getLastLoadedUrl();
        // The loaded URL is fetched over HTTP to check that the served page calls the TAHandler
        // bridge.
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, served.getResponseCode());
        try (InputStream in = served.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("TAHandler.postMessage(0, location.href,"));
        }

        // what the page's button does: opens the app's H5 dialog, whose page sends its message back
        ((FoxBrowserLayout.ou10000000o_2) shadowOf(page).getJavascriptInterface("TAHandler")).postMessage(0, url, "{\"slotid\":\"373214\"}");
        // Idling the main looper lets the dialog fragment be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        WebDialogFragment dialog = (WebDialogFragment) fox.getSupportFragmentManager().findFragmentByTag("WebDialogFragment");
        // The dialog's own WebView loads the same URL the page sent.
        assertEquals(url, shadowOf(WebDialogFragment.getWebView(dialog)).getLastLoadedUrl());
        // The dialog's message goes back to the page as a javascript: URL that calls
        // receiveMsgFromWebview2 with the same JSON.
        dialog.jsBridge.postMsgToWebview1("{\"slotid\":\"373214\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:receiveMsgFromWebview2({\"slotid\":\"373214\"})", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theShortcutRowAndLinksOpenTheirScreens() throws Exception {
        open();
        for (int i = 0; i < 4; i++) { // clock-in, scratch card, sport, barrier box
            steps.getCollectLayout().getChildAt(i).performClick();
        }
        View view = steps.requireView();
        // Two of these links open WithDrawActivity, so it appears twice in the expected list.
        for (int id : new int[]{R.id.iv_withdraw, R.id.tv_step_des, R.id.rl_timer}) {
            view.findViewById(id).performClick();
        }
        view.findViewById(R.id.rl_race).performClick();

        // The expected names run from the race link back to the first shortcut, because each read
        // here returns the most recent start first.
        String[] lastFirst = {RaceActivity.class.getName(), WithDrawActivity.class.getName(), SportRecordActivity.class.getName(),
                WithDrawActivity.class.getName(), RemoveRedActivity.class.getName(), SportActivity.class.getName(),
                GuaGuaActivity.class.getName(), ClockInActivity.class.getName()};
        for (String name : lastFirst) {
            assertEquals(name, shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        steps.getCollectLayout().getChildAt(4).performClick(); // 下载赚: the download tasks
        // Tabs 1 to 3 belong to MainActivity itself, so these taps switch tabs instead of starting
        // activities.
        assertEquals(1, main.getCurrentTab());
        view.findViewById(R.id.rl_idiom).performClick();
        assertEquals(2, main.getCurrentTab());
        view.findViewById(R.id.rl_huawei).performClick();
        assertEquals(3, main.getCurrentTab());
    }
}
