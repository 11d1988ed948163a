/*
 * Exercises MainActivity's tasks tab under Robolectric against the in-process BackendServer,
 * checking that each task row's button, label and reward match what the backend records. Every
 * test opens the tab through openTasksTab, which rebuilds the activity, selects tab 1 and blocks
 * until the automatic sign-in has landed. User taps go through tap, and gold is read from the
 * UserSession singleton that the tab and the helpers both update. Where a task needs outside
 * state, such as a bound account, a friend's withdrawal or earlier draws, the test first makes the
 * app's own requests through call and post, then reopens or resumes the tab so it reloads. Helpers
 * play WeChat's sign-in answer and the phone's download manager, so flows that leave the app can
 * finish.
 */
package com.jalrarix.walke.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.csxx.walker.R;
import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tz.sdk.core.engine.ADEngine;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import app.ads.CoralAdManager;
import app.ads.LoginManager;
import app.ads.UserSession;
import app.data.repository.LabelRepository;
import app.data.repository.ServiceApi;
import app.data.repository.TaskRequests;
import app.download.FileProviderRoots;
import app.dialog.listeners.ObveVioFragment;
import app.sign.model.DoublePointDetail;
import app.sign.model.SignInInfo;
import app.sign.model.UserProfile;
import app.ui.dialog2.CommonDialog;
import backend.BackendServer;
import rx.Observable;

/** The tasks tab (tab 1 of the main screen) on the stand-in backend: sign-in, newbie and daily tasks. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "backend") // the stand-in's clock is the test's clock
public class TasksTabTest extends GuestScreenTest {
    /**
     * These fields are set by openTasksTab; each call replaces all of them, so a test that reopens
     * the tab must look up its buttons again, as the invite test does after reopening.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    private ObveVioFragment tasks;

    private void openTasksTab() throws Exception {
        openTasksTab(false);
    }

    /**
     * The double-gold offer is declined, when asked, before tab 1 is selected; the method returns
     * only once the fragment holds sign-in info with signed == 1.
     */
    private void openTasksTab(boolean offerDeclined) throws Exception {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        if (offerDeclined) declineTheDoubleGoldOffer(main);
        main.selectTab(1);
        tasks = (ObveVioFragment) main.getFragments().get(1);
        // The null check comes first because the fragment has no sign-in info until its first load
        // answers.
        await(() -> tasks.getSignInfo() != null && tasks.getSignInfo().signed == 1);
        settle();
    }

    /** A user's tap: the tab drops taps within 500 ms (real clock) of the last one. */
    private static void tap(View button) throws InterruptedException {
        // 600 ms clears the 500 ms window with 100 ms to spare, so two taps written back to back
        // in a test are both delivered.
        Thread.sleep(600);
        button.performClick();
        // Settling after the click lets the click's posted work and any backend answer run before
        // the caller asserts.
        settle();
    }

    /**
     * Returns the button of the first visible row in the given list whose title starts with the
     * given prefix, or null when none matches; the motion list uses its own title and button ids,
     * all other lists share the task ids.
     */
    private TextView button(int list, String title) {
        ViewGroup rows = tasks.requireView().findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView t = row.findViewById(list == R.id.ll_motion ? R.id.tv_motion_title : R.id.tv_task_title);
            // Hidden rows are skipped, so a claimed newbie task whose row is hidden reads as null,
            // which several tests assert.
            if (row.getVisibility() == View.VISIBLE && t.getText().toString().startsWith(title)) {
                return row.findViewById(list == R.id.ll_motion ? R.id.tv_motion_button : R.id.tv_task_button);
            }
        }
        return null;
    }

    /**
     * Climbs from the button through its parents to the nearest ancestor that holds the id and
     * returns that view's text; the id must exist somewhere above the button.
     */
    private static String rowText(View button, int id) {
        View row = button;
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Gold is read from the session's user, not from the screen, so it reflects whatever the app
     * last stored there.
     */
    private static int gold() {
        return UserSession.instance.getUserInfo().point;
    }

    private static String rewardShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null before any dialog has been shown; otherwise the latest dialog must contain
        // the gift text view.
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.tv_gift_des)).getText().toString();
    }

    /** Runs one of the app's requests to the stand-in backend and returns its data. */
    @SuppressWarnings("unchecked")
    private static <T> T call(Observable<? extends BaseDataBean<T>> request) throws InterruptedException {
        // A one-slot array receives either the result or the error, and its being non-null is the
        // only signal the wait needs.
        Object[] answer = new Object[1];
        request.subscribe(it -> answer[0] = it, e -> answer[0] = e);
        await(() -> answer[0] != null);
        // An error fills the slot too, so it fails here with its own text as the failure message.
        assertTrue(String.valueOf(answer[0]), answer[0] instanceof BaseDataBean);
        BaseDataBean<T> bean = (BaseDataBean<T>) answer[0];
        // A non-200 code fails with the server's msg as the message; the data is returned only
        // after this check.
        assertEquals(bean.msg, "200", bean.code);
        return bean.data;
    }

    private static Observable<BaseDataBean<DoublePointDetail>> post(String path, String... keyValues) {
        HashMap<String, String> form = new HashMap<>();
        // keyValues alternate key and value, so there must be an even number of them; for example
        // post(path, "point", "600") sends the form {point=600}.
        for (int i = 0; i < keyValues.length; i += 2) form.put(keyValues[i], keyValues[i + 1]);
        return ServiceApi.postFormBean(path, form);
    }

    /** What WeChat does after the user agrees: answers the sign-in request into WXEntryActivity. */
    private static void weChatAnswers(String state) {
        // Builds an auth response carrying the current user id and the given state, sends it
        // through the SDK's message API, then opens the WXEntryActivity that this send started so
        // the app handles the answer.
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-" + UserSession.instance.getUserInfo().userId;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent sent;
        do {
            sent = shadowOf(app).getNextStartedActivity();
        } while (!WXEntryActivity.class.getName().equals(sent.getComponent().getClassName()));
        Robolectric.buildActivity(WXEntryActivity.class, sent).setup();
    }

    /** Binds WeChat on the backend and session (the Mine tab's job) and claims its newbie gold. */
    private static void boundWechat(String code) throws InterruptedException {
        // The profile returned for the code becomes the session user before the bind gold is
        // claimed, so the claim is made as that user.
        HashMap<String, String> form = new HashMap<>();
        form.put("code", code);
        UserProfile user = call(LabelRepository.getLabels(form));
        UserSession.instance.setUserInfo(user);
        call(post("/point/receiveBindWechatPoint"));
    }

    @Test
    public void aReturningUserIsSignedInWithAPopupWhoseVideoDoublesTheSignGold() throws Exception {
        videoAdsOn();
        // onSuccess sets the flag from the login callback, and the test waits on it before opening
        // the tab.
        boolean[] again = new boolean[1];
        LoginManager.INSTANCE.login(new LoginManager.LoginListener() { // the same device again: not a new customer
            @Override public void onSuccess() { again[0] = true; }
            @Override public void onFailure() { }
        });
        await(() -> again[0]);
        openTasksTab();
        assertEquals("签到成功，获得100金币", rewardShown());
        // 100 gold after the sign-in means this user began the test with none.
        assertEquals(100, gold());

        Dialog popup = ShadowDialog.getLatestDialog();
        TextView button = popup.findViewById(R.id.tv_button);
        await(() -> button.getVisibility() == View.VISIBLE); // after the 3-2-1
        assertEquals("奖励翻倍", button.getText().toString());
        tap(button);
        // The double arrives asynchronously after the tap, so the wait is needed; 100 signed plus
        // 100 doubled gives 200.
        await(() -> gold() == 200);

        assertEquals(200, gold());
        assertEquals(1, tasks.getSignInfo().doubleSigned);
        // The reward is shown in a new dialog, not in the popup that offered the double.
        assertTrue(ShadowDialog.getLatestDialog() != popup);
        assertEquals("恭喜获得100金币", rewardShown());
    }

    @Test
    public void aRefusedSignInWithoutDataLeavesTodayUnsignedWithNoDouble() throws Exception {
        openTasksTab();
        SignInInfo earnPage = tasks.getSignInfo();
        earnPage.signed = 0; // an earn page that says unsigned: the server refuses 今日已签到, with no data
        earnPage.doubleSigned = 0;
        // The edited info is passed back to the tab; the test expects the tab to set doubleSigned
        // to 1 on this same object while signed stays 0.
        tasks.setCallback(earnPage);
        await(() -> earnPage.doubleSigned == 1);
        assertEquals(1, earnPage.doubleSigned);
        assertEquals(0, earnPage.signed);
    }

    @Test
    public void bindingWechatFromTheTabMakesItsTaskClaimable() throws Exception {
        openTasksTab();
        tap(button(R.id.ll_task_new, "绑定微信号"));
        // The state string is returned as the tab sent it, so WXEntryActivity can route the answer
        // back to this tab.
        weChatAnswers("obveVio");
        // The tab updates itself once the bind lands; the button text changing marks the task as
        // claimable.
        await(() -> "立即领取".equals(String.valueOf(button(R.id.ll_task_new, "绑定微信号").getText())));
        assertEquals(1, UserSession.instance.getUserInfo().bindWechat);

        int before = gold();
        tap(button(R.id.ll_task_new, "绑定微信号"));
        assertEquals(before + 1000, gold());
        assertEquals("恭喜获得1000金币", rewardShown());
        // After the 1000 gold is paid, the row is no longer visible, so the lookup returns null.
        assertEquals(null, button(R.id.ll_task_new, "绑定微信号"));
    }

    @Test
    public void bindingAPhoneOpensPhoneLoginThenItsTaskPays() throws Exception {
        openTasksTab();
        tap(button(R.id.ll_task_new, "绑定手机号"));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PhoneLoginActicity.class.getName(), opened.getComponent().getClassName());
        // The extra from=1 tells the phone login screen that it was opened from this task.
        assertEquals(1, opened.getIntExtra("from", 0));

        PhoneLoginActicity login = Robolectric.buildActivity(PhoneLoginActicity.class, opened).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800001234");
        tap(login.findViewById(R.id.tv_get_code));
        // The backend records the code it sent to each number, so the test can type it in as a
        // user would.
        String code = BackendServer.running.smsCode("13800001234");
        assertNotNull(code);
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        tap(login.findViewById(R.id.rl_login));
        await(() -> "立即领取".equals(String.valueOf(button(R.id.ll_task_new, "绑定手机号").getText())));
        // A successful bind closes the login screen and the tab's row turns claimable.
        assertTrue(login.isFinishing());

        int before = gold();
        tap(button(R.id.ll_task_new, "绑定手机号"));
        assertEquals(before + 1000, gold());
        assertEquals(null, button(R.id.ll_task_new, "绑定手机号"));
    }

    @Test
    public void anInviteCodeIsAskedOnlyOfALoggedInUserAndOnlyAFriendsCodePays() throws Exception {
        openTasksTab();
        tap(button(R.id.ll_task_new, "填写邀请码"));
        // A guest gets a CommonDialog in place of the code form, and it is dismissed before the
        // user binds.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog); // 您还没有登录哦: a guest logs in first
        ShadowDialog.getLatestDialog().dismiss();

        boundWechat("me");
        HashMap<String, String> device = new HashMap<>();
        device.put("deviceId", "a-friends-phone");
        // A second device registered on the backend yields another user's invite code to enter.
        String friendsCode = call(LabelRepository.saveLabels(device)).inviteCode;
        // The tab is reopened so that it loads as the bound user.
        openTasksTab();
        tap(button(R.id.ll_task_new, "填写邀请码"));
        Dialog form = ShadowDialog.getLatestDialog();
        EditText code = form.findViewById(R.id.et_code);

        tap(form.findViewById(R.id.rl_submit));
        // An empty submission is stopped with a toast, and an unknown code gets the server's
        // refusal; the form stays open after both.
        assertEquals("您还没有填写邀请码", ShadowToast.getTextOfLatestToast());
        code.setText("NOSUCH");
        tap(form.findViewById(R.id.rl_submit));
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());

        int before = gold();
        // The friend's code, padded with spaces and in lower case, must still be accepted: 2000
        // gold is paid and the form closes.
        code.setText(" " + friendsCode.toLowerCase() + " ");
        tap(form.findViewById(R.id.rl_submit));
        assertEquals(before + 2000, gold());
        assertTrue(!form.isShowing());
        assertEquals(null, button(R.id.ll_task_new, "填写邀请码"));
    }

    @Test
    public void theRowsShowTitleAmountAndDescriptionBesideTheirButton() throws Exception {
        openTasksTab();
        View row = (View) button(R.id.ll_task_new, "首次提现").getParent();
        for (int id : new int[]{R.id.tv_task_title, R.id.tv_task_gold_num, R.id.tv_task_des}) {
            TextView text = row.findViewById(id);
            // Each text view must be wider than its measured text, so none of the three is cut
            // short.
            assertTrue(text.getText() + " is " + text.getWidth() + " px wide", text.getWidth() > text.getPaint().measureText(text.getText().toString()));
        }
        // The row stays shorter than three button heights, so its texts sit beside the button
        // rather than stacking below it.
        assertTrue(row.getHeight() < 3 * row.findViewById(R.id.tv_task_button).getHeight());
    }

    @Test
    public void theFirstWithdrawTaskOpensWithdrawAndIsClaimableOnTheWayBack() throws Exception {
        openTasksTab();
        tap(button(R.id.ll_task_new, "首次提现"));
        assertEquals(WithDrawActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Pausing and stopping the activity lets the later resume reload the tab as returning from
        // withdraw would.
        screen.pause().stop(); // the withdraw screen covers the tab

        boundWechat("me");
        // Four grants of 600 give 2400 gold before the withdrawal is applied.
        for (int i = 0; i < 4; i++) call(post("/point/receiveRandomPoint", "point", "600"));
        call(post("/center/applyWithdraw"));
        screen.restart().start().resume(); // back from the withdraw screen
        // The resume reloads the tab, and the wait lasts until the row shows the claim label.
        await(() -> "立即领取".equals(String.valueOf(button(R.id.ll_task_new, "首次提现").getText())));
        TextView claim = button(R.id.ll_task_new, "首次提现");
        assertEquals("立即领取", claim.getText().toString());
        int before = gold();
        tap(claim);
        assertEquals(before + 1500, gold());
    }

    @Test
    public void theLotteryTaskPaysAfterThreeDraws() throws Exception {
        videoAdsOn();
        openTasksTab();
        assertEquals("抽一抽", button(R.id.ll_task, "抽奖赚金币0/3").getText().toString());
        // Each fetchTaskList call is counted as a wheel draw, so three calls bring the title from
        // 0/3 to 3/3 once the tab is reopened.
        for (int i = 0; i < 3; i++) call(TaskRequests.instance.fetchTaskList(new HashMap<>())); // three wheel draws
        openTasksTab();
        TextView lottery = button(R.id.ll_task, "抽奖赚金币3/3");
        assertEquals("立即领取", lottery.getText().toString());
        int before = gold();
        tap(lottery);
        assertEquals(before + 300, gold());
        assertEquals("已完成", lottery.getText().toString());
        ShadowToast.reset();
        // A completed task's button makes no request, so no toast appears and gold stays at before
        // + 300.
        tap(lottery); // done for today: nothing more is asked of the server
        assertEquals(null, ShadowToast.getLatestToast());
        assertEquals(before + 300, gold());
    }

    @Test
    public void watchingAVideoPaysAndStartsTheWaitForTheNext() throws Exception {
        videoAdsOn();
        openTasksTab(true);
        TextView watch = button(R.id.ll_task, "看视频赚金币");
        assertEquals("看一看", watch.getText().toString());
        int before = gold();
        tap(watch);
        await(() -> gold() > before);
        assertEquals(before + 200, gold());
        // With the offer declined, the row's amount shows the 200 actually paid.
        assertEquals("+200", rowText(watch, R.id.tv_task_gold_num)); // as paid, the offer declined
        assertEquals("恭喜获得200金币", rewardShown());
        // After payment the button shows a countdown of four or five minutes, for example 04:59.
        assertTrue(watch.getText().toString().matches("0[45]:\\d\\d"));

        TextView twice = ShadowDialog.getLatestDialog().findViewById(R.id.tv_button); // the reward dialog's double
        await(() -> twice.getVisibility() == View.VISIBLE);
        assertEquals("奖励翻倍", twice.getText().toString());
        tap(twice);
        // The double from the reward dialog adds another 200, for before + 400.
        await(() -> gold() == before + 400);
        assertEquals(before + 400, gold());
    }

    @Test
    public void theInviteTaskSharesUntilAFriendWithTheUsersCodeWithdrawsThenPays() throws Exception {
        videoAdsOn();
        openTasksTab();
        TextView invite = button(R.id.ll_task, "邀请赚金币");
        assertEquals("去邀请", invite.getText().toString());
        int before = gold();
        // Tapping the invite row only starts a share and pays nothing.
        tap(invite); // a share through WeChat: nothing to claim yet
        assertEquals(before, gold());

        UserProfile me = UserSession.instance.getUserInfo();
        HashMap<String, String> device = new HashMap<>();
        device.put("deviceId", "a-friends-phone");
        UserProfile friend = call(LabelRepository.saveLabels(device));
        // Switching the session token makes the requests that follow act as the friend: bind,
        // enter my invite code, then withdraw.
        UserSession.instance.setToken(friend.token); // the friend, on their phone:
        boundWechat("friend");
        call(post("/point/receiveBindParentPoint", "inviteCode", me.inviteCode));
        call(post("/center/applyWithdraw"));
        // Both the token and the stored profile are switched back, so the reopened tab loads as
        // the inviter.
        UserSession.instance.setToken(me.token);
        UserSession.instance.setUserInfo(me);

        openTasksTab();
        invite = button(R.id.ll_task, "邀请赚金币");
        assertEquals("立即领取", invite.getText().toString());
        tap(invite);
        assertEquals(before + 500, gold());
        assertEquals("恭喜获得500金币", rewardShown());
    }

    /**
     * The phone's download manager: fetches the queued request into the public Download folder,
     * marks it done and answers the app's query for the file's path, as its provider does.
     */
    private static File phoneDownloads(DownloadManager downloads, long id) throws Exception {
        // Copies the queued request's URL into the phone's Download folder, marks the request
        // successful, and registers a provider that reports this file's path.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
        // under the external storage root, as on a phone (Robolectric's request names a folder beside it)
        File file = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DOWNLOADS + "/" + request.getDestination().getLastPathSegment());
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            // REPLACE_EXISTING lets a file left by an earlier download with the same name be
            // overwritten.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The provider answers every query with a one-row cursor holding the file's path in the
        // DATA column, whatever URI or selection is asked; its other operations do nothing.
        ShadowContentResolver.registerProviderInternal("downloads", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
                MatrixCursor row = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
                row.addRow(new Object[]{file.getPath()});
                return row;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String where, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        return file;
    }

    @Test
    public void theDownloadTaskDownloadsTheAdsApkAndPaysOnceItIsInstalled() throws Exception {
        videoAdsOn();
        Application app = RuntimeEnvironment.getApplication();
        // Granting these permissions in advance lets the download and install steps run without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FileProviderRoots.forget();
        ADEngine.instance = null; // the Coral engine of an earlier test's app: start it as a new process does
        CoralAdManager.INSTANCE.initEngine(app);
        openTasksTab();
        TextView task = button(R.id.ll_task, "下载试玩赚金币");
        assertEquals("去下载", task.getText().toString());
        tap(task);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView download = dialog.findViewById(R.id.tv_cta);
        assertEquals("立即下载", download.getText().toString());

        tap(download);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The ad's request is the last one queued; with a single request the count is 1 and the id
        // is 0.
        long id = shadowOf(downloads).getRequestCount() - 1; // the ad's apk, ids count from 0
        File apk = phoneDownloads(downloads, id);
        // The completion broadcast carries the request id, so the app can match it to the ad it
        // started.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        settle();
        // The call-to-action label changes once the download finishes and the install intent is
        // sent.
        assertEquals("立即启动", download.getText().toString());

        Intent install = shadowOf(app).getNextStartedActivity(); // the app asks the phone to install the apk
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent must point at the downloaded apk, which is checked by file name.
        assertTrue(install.getData().getPath().endsWith(apk.getName()));
        PackageInfo installed = app.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
        // The apk's own package info is registered as installed before PACKAGE_ADDED is broadcast,
        // so the app finds the package it is waiting for.
        shadowOf(app.getPackageManager()).installPackage(installed);
        int before = gold();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + installed.packageName)));
        settle();
        settle(); // the claim follows the install by 5 s

        assertEquals(before + 300, gold());
        assertTrue(!dialog.isShowing());
        // The title counter moves to 1/3 after the paid install, and the dialog closes.
        assertEquals("试玩赚金币1/3", rowText(task, R.id.tv_task_title));
    }

    @Test
    public void theTabsSportRowStartsTheSportsClock() throws Exception {
        openTasksTab();
        TextView plank = button(R.id.ll_motion, "平板支撑");
        assertEquals("做运动", plank.getText().toString());
        tap(plank);
        // The sport button switches to a countdown under two minutes, for example 01:00 or 00:59.
        assertTrue(plank.getText().toString(), plank.getText().toString().matches("0[01]:\\d\\d"));
    }
}
