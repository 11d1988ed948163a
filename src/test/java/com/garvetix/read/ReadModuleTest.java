/*
 * Exercises the reading module end to end against a local backend server, with Robolectric
 * standing in for the device. Before each test the host's part is replayed: static singletons and
 * page flags are reset, the module is initialised with a fresh random user token, and
 * AppConfig2.session is pointed at the credited list so that rewards paid to the host can be
 * checked. Tests report reads and claims through ReadApi directly, or drive ReadListActivity and
 * ReadDetailActivity through their views and the page's JavaScript bridge. They then poll with
 * waitFor until the asynchronous results have been delivered on the main looper.
 */
package com.garvetix.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.garvetix.read.bean.ConfigBean;
import com.garvetix.read.bean.ReadBean;
import com.garvetix.read.bean.model.AwardDataC2SNew;
import com.garvetix.read.bean.model.ReadFinishC2S;
import com.garvetix.read.module.main.ReadDetailActivity;
import com.garvetix.read.module.main.ReadListActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.log.AppConfig2;
import app.log.DeviceInfo;
import app.log.LoadingDialog;
import app.log.PrefsUtil;
import app.net.client.ResultCallback;
import app.net.client.UrlConfig;
import app.read.list.HotWordDialog;
import app.read.list.JsBridge;
import backend.BackendServer;
import read.api.ReadApi;

@RunWith(RobolectricTestRunner.class)
public class ReadModuleTest {
    /**
     * Amounts the module hands to the host's session callback, one entry per credited claim, in
     * order. JUnit builds a new instance for each test, so the list starts empty every time.
     */
    final List<String> credited = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        // start(0) returns the port the server is listening on. The URL is published as a system
        // property before any test builds a request.
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://127.0.0.1:" + BackendServer.start(0));
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
        // Cleared so that later test classes in the same JVM do not send requests to the stopped
        // server.
        System.clearProperty(UrlConfig.BACKEND_PROPERTY);
    }

    /** The host's part, as in the README: the module's init, then the session callback that credits the host. */
    @Before
    public void hostStartsTheModule() {
        // These statics can outlive a single test when Robolectric reuses its sandbox, so each one
        // is cleared before init runs again; otherwise state left by an earlier test would carry
        // into this one.
        PrefsUtil.instance = null;
        DeviceInfo.instance = null;
        LoadingDialog.instance = null;
        ReadDetailActivity.stayPage = -1; // as each page start does
        ReadDetailActivity.adStaying = ReadDetailActivity.pendingNext = false;
        AppConfig2.enabled = false;
        AppConfig2.model = AppConfig2.brand = AppConfig2.osName = AppConfig2.token = "";
        Application app = RuntimeEnvironment.getApplication();
        // Granted here for every test; the permission test denies it itself.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ConfigBean config = new ConfigBean();
        // The backend runs for the whole class, so without a new token the reads and claims made
        // in one test would show up in the next.
        config.token = "reader-" + UUID.randomUUID(); // each test reads as a new user
        config.title = "看文章赚金币";
        config.reward_name = "金币";
        ReadSdk.init(app, "walker", "10001", config);
        // Set after init. The tests read credited to see what the module paid out.
        AppConfig2.session = credited::add;
    }

    /**
     * Polls the condition for up to 10 s of wall-clock time, running the main looper's queued work
     * every 10 ms so that callbacks posted from network threads are delivered. The final idle runs
     * anything posted by the step that satisfied the condition. A timeout fails the test.
     */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One request through the module's API, waited for. */
    static void call(Consumer<ResultCallback> request) {
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals. onError fails the test, so only a success ends the wait normally.
        boolean[] done = {false};
        request.accept(new ResultCallback() {
            @Override
            public void onSuccess(Object result, Object tag) {
                done[0] = true;
            }

            @Override
            public void onError(Object error) {
                fail(String.valueOf(error));
            }
        });
        waitFor(() -> done[0]);
    }

    /**
     * Reports one finished read of taskId per iteration and waits for each reply, so the backend
     * sees exactly `times` reports for the current token.
     */
    static void reportReads(String taskId, int times) {
        for (int i = 0; i < times; i++) {
            ReadFinishC2S request = new ReadFinishC2S();
            request.task_id = taskId;
            call(cb -> ReadApi.requestReadCount(request, cb, null));
        }
    }

    static List<String> taskIds(ReadListActivity list) {
        List<String> ids = new ArrayList<>();
        for (ReadBean bean : list.displayList) ids.add(bean.task_id);
        return ids;
    }

    /**
     * Measures the list and lays it out at 1080x1920 so the adapter binds its rows; without a
     * layout, findViewHolderForAdapterPosition has no holders to return. A taskId missing from
     * displayList gives index -1 and therefore a null holder.
     */
    static RecyclerView.ViewHolder row(ReadListActivity list, String taskId) {
        RecyclerView rv = list.recyclerView;
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(taskIds(list).indexOf(taskId));
    }

    /**
     * Reads the text of one view in a row, for example tv_gold, which shows the row's claim state.
     */
    static String rowText(ReadListActivity list, String taskId, int id) {
        return ((TextView) row(list, taskId).itemView.findViewById(id)).getText().toString();
    }

    static Intent nextStarted(ReadListActivity list) {
        return shadowOf(list).getNextStartedActivity();
    }

    static JsBridge bridgeOf(ReadDetailActivity detail) {
        // The reading page's script reaches the app through the interface registered on the
        // WebView under the name "yqBridge". The shadow returns that registered object.
        return (JsBridge) shadowOf((android.webkit.WebView) detail.webView.getView()).getJavascriptInterface("yqBridge");
    }

    /** What the reading script posts while the user stays on an article and scrolls it. */
    static void readArticle(JsBridge bridge) {
        // Each message names a bridge function and a handle. The completion test relies on this
        // type, scroll offset and stay time together counting as one read.
        bridge.postMessage("{\"funcName\":\"stayPageType\",\"handle\":\"h1\",\"type\":1}");
        bridge.postMessage("{\"funcName\":\"scrolledY\",\"handle\":\"h2\",\"y\":640}");
        bridge.postMessage("{\"funcName\":\"stayTime\",\"handle\":\"h3\",\"seconds\":10}");
    }

    @Test
    public void listMergesShortDataIntoTheFullListClaimableFirstClaimedLast() {
        // Sets up three different states for this user before the list opens: r1 is read three
        // times and claimed, r2 is read five times and not claimed, and r3 is never touched.
        reportReads("r1", 3);
        AwardDataC2SNew award = new AwardDataC2SNew();
        award.task_id = "r1";
        call(cb -> ReadApi.requestReward(award, cb, null));
        reportReads("r2", 5);

        // setup runs create, start and resume. The list's contents arrive asynchronously, hence
        // the wait for all three tasks.
        ReadListActivity list = Robolectric.buildActivity(ReadListActivity.class).setup().get();
        waitFor(() -> list.displayList.size() == 3);

        assertEquals("看文章赚金币", list.titleText.getText().toString());
        // The expected order is r2, r3, r1: the finished but unclaimed task leads, the untouched
        // one follows, and the claimed one goes last.
        assertEquals(Arrays.asList("r2", "r3", "r1"), taskIds(list));
        ReadBean claimable = list.displayList.get(0);
        // Each bean combines the task's config (title) with this user's progress (user_count), as
        // the two inline endpoint notes show.
        assertEquals("健康走路小知识", claimable.title); // from /read/list/conf
        assertEquals(5, claimable.user_count);         // from /read/list/user
        // r2 has 5 reads, shown as 5/5, so its row offers the claim. r3 still shows the reward it
        // can earn.
        assertEquals("可领取", rowText(list, "r2", R.id.tv_gold));
        assertEquals("进度5/5", rowText(list, "r2", R.id.tv_progress));
        assertEquals("+40金币", rowText(list, "r3", R.id.tv_gold));
        assertEquals("已领取", rowText(list, "r1", R.id.tv_gold));
    }

    @Test
    public void aRowOpensItsArticleAndAHotWordRowOpensTheKeywordDialogFirst() {
        ReadListActivity list = Robolectric.buildActivity(ReadListActivity.class).setup().get();
        waitFor(() -> list.displayList.size() == 3);

        // A plain task row starts ReadDetailActivity directly, passing the task as the
        // serializable "readBean" extra.
        row(list, "r1").itemView.performClick();
        Intent article = nextStarted(list);
        assertEquals(ReadDetailActivity.class.getName(), article.getComponent().getClassName());
        ReadBean opened = (ReadBean) article.getSerializableExtra("readBean");
        assertEquals("r1", opened.task_id);
        assertTrue(opened.url.endsWith("/news/list.html"));

        // A row of the other mode starts nothing at first. It shows HotWordDialog, which loads its
        // keywords, and only tapping a keyword opens the article.
        row(list, "r3").itemView.performClick(); // mode 1
        assertNull(nextStarted(list));
        HotWordDialog dialog = (HotWordDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitFor(() -> dialog.keywords.size() == 1); // /read/hotword
        RecyclerView words = dialog.recyclerView;
        words.measure(0, 0);
        words.layout(0, 0, 1080, 600);
        words.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a word dismisses the dialog and opens r3 at that keyword's URL instead of the
        // task's own URL.
        assertTrue(!dialog.isShowing());
        ReadBean keywordArticle = (ReadBean) nextStarted(list).getSerializableExtra("readBean");
        assertEquals("r3", keywordArticle.task_id);
        assertEquals(dialog.hotWords.get(0).url, keywordArticle.url);
    }

    @Test
    public void finishedReadsAreReportedAndTheClaimCreditsTheHost() {
        // Kept as a controller so the list can later be paused and resumed, as when the user
        // returns from the article.
        ActivityController<ReadListActivity> listScreen = Robolectric.buildActivity(ReadListActivity.class).setup();
        ReadListActivity list = listScreen.get();
        waitFor(() -> list.displayList.size() == 3);
        row(list, "r1").itemView.performClick();
        // The intent the list started is fed to a new detail activity, as the system would do on a
        // device.
        ReadDetailActivity detail = Robolectric.buildActivity(ReadDetailActivity.class, nextStarted(list)).setup().get();
        JsBridge bridge = bridgeOf(detail);
        assertNotNull(bridge);
        // Simulates three reads. After each one the test waits for user_count to equal exactly
        // that number, so every read is counted once and only once. After 3 of 3, the title and
        // tip tell the user to go back and claim.
        for (int read = 1; read <= 3; read++) {
            readArticle(bridge);
            int expected = read;
            waitFor(() -> detail.readBean.user_count == expected); // /read/count
        }
        assertEquals("已完成3/3篇", detail.titleText.getText().toString());
        assertEquals("任务已完成，返回领取奖励", detail.tvTip.getText().toString());

        // Pausing and resuming the list makes it reload. The test then expects r1 at the top once
        // its status is 1.
        listScreen.pause().resume();
        waitFor(() -> list.displayList.get(0).status == 1);
        assertEquals("r1", list.displayList.get(0).task_id);
        // Tapping a claimable row sends the claim. The host is credited 30, and r1 then moves to
        // index 2 of 3, marked claimed.
        row(list, "r1").itemView.performClick(); // /reward
        waitFor(() -> credited.size() == 1);
        assertEquals(Arrays.asList("30"), credited);
        waitFor(() -> taskIds(list).indexOf("r1") == 2);
        assertEquals("已领取", rowText(list, "r1", R.id.tv_gold));
    }

    @Test
    public void aPageStillLoadingAfterTheCountdownGetsTheBundledScript() throws Exception {
        // a script that another app with storage access put in the shared cache
        File shared = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "down/readJs.js");
        // Writes foreignScript() to down/readJs.js under the external cache, so that if the detail
        // page took its script from that file, the evaluated JavaScript would contain it.
        shared.getParentFile().mkdirs();
        Files.write(shared.toPath(), "foreignScript()".getBytes(StandardCharsets.UTF_8));
        ReadListActivity list = Robolectric.buildActivity(ReadListActivity.class).setup().get();
        waitFor(() -> list.displayList.size() == 3);
        row(list, "r1").itemView.performClick();
        ReadDetailActivity detail = Robolectric.buildActivity(ReadDetailActivity.class, nextStarted(list)).setup().get();
        android.webkit.WebView page = (android.webkit.WebView) detail.webView.getView();
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/news/list.html"));
        detail.countDownTimer.start(); // as the page start does
        // Moves the main looper on by AppConfig2.fontSize seconds so the countdown finishes while
        // the page is still loading.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(AppConfig2.fontSize));
        // The last evaluated script must be a javascript: URL that posts to yqBridge, and it must
        // not contain the planted file's text.
        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(script.startsWith("javascript:") && script.contains("yqBridge.postMessage"));
        assertTrue(!script.contains("foreignScript"));
    }

    @Test
    public void aPhoneStatePermissionRefusedForGoodIsNotAskedForAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<ReadListActivity> screen = Robolectric.buildActivity(ReadListActivity.class).setup();
        ReadListActivity list = screen.get();
        // With the permission denied, building the list makes it request the permission; that
        // request object is compared below.
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        assertNotNull(asked);

        // "don't ask again": the system shows no rationale and refuses
        list.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        screen.pause().resume();
        // After the DENIED answer and a pause and resume, the last request is still the same
        // object, so no new request was made.
        assertSame(asked, shadowOf(list).getLastRequestedPermission());

        // granted later in Settings: back on the screen, it is asked for again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        screen.pause().resume();
        assertNotSame(asked, shadowOf(list).getLastRequestedPermission());
    }

    @Test
    public void aUrlChangeBeforeTheStayEndsCountsNoRead() throws Exception {
        ReadListActivity list = Robolectric.buildActivity(ReadListActivity.class).setup().get();
        waitFor(() -> list.displayList.size() == 3);
        row(list, "r1").itemView.performClick();
        ReadDetailActivity detail = Robolectric.buildActivity(ReadDetailActivity.class, nextStarted(list)).setup().get();
        JsBridge bridge = bridgeOf(detail);
        // urlChanged arrives between the scroll and the stay time, and the test expects the stay
        // that follows to count as no read.
        bridge.postMessage("{\"funcName\":\"stayPageType\",\"handle\":\"h1\",\"type\":1}");
        bridge.postMessage("{\"funcName\":\"scrolledY\",\"handle\":\"h2\",\"y\":640}");
        bridge.postMessage("{\"funcName\":\"urlChanged\",\"handle\":\"h3\"}");
        bridge.postMessage("{\"funcName\":\"stayTime\",\"handle\":\"h4\",\"seconds\":10}");
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is expected to change, so there is no condition to wait for. A fixed half-second
        // sleep between idles gives any request from the page time to return before the count is
        // checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, detail.readBean.user_count);
        assertEquals("已完成0/3篇", detail.titleText.getText().toString());
    }

    @Test
    public void aRefusedClaimShowsTheServersMessage() {
        // Makes r2 claimable, with 5 reads, before the list opens.
        reportReads("r2", 5);
        ReadListActivity list = Robolectric.buildActivity(ReadListActivity.class).setup().get();
        waitFor(() -> list.displayList.size() == 3);
        // a second tap before the list reloads claims the same task again
        row(list, "r2").itemView.performClick();
        row(list, "r2").itemView.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && credited.size() == 1);
        assertEquals("奖励领取异常 奖励已领取", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("20"), credited);
    }
}
