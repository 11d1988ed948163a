/*
 * Sends tracking events through StatisticsReporter.reportEvent to a local BackendServer and
 * inspects the JSON bodies the server records in its reports list. Before each test the backend
 * starts on a free port, MyApplication.appContext is set and AppVersion reads the version info,
 * because report fields drawn from them are asserted. The event helper builds the map the reporter
 * takes, with the system action type and the launch category, and reportsAfter waits for posts to
 * arrive. One test checks each mapped field of a single report; the other checks that an action
 * code of 0 is not sent.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.jalrarix.walke.MyApplication;
import com.jallenia.tracking.enums.LaunchActionEnum;

import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.AppVersion;
import app.net.client.UrlConfig;
import app.tracking.TrackingEventMapper;
import app.util.DeviceInfo;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StatisticsReporterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before public void startBackend() throws Exception {
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://127.0.0.1:" + BackendServer.start(0));
        MyApplication.appContext = context;
        // The static context and version info are prepared here so the reported version can be
        // compared with AppVersion.versionName.
        AppVersion.logVersionInfo(context);
    }

    @After public void stopBackend() {
        BackendServer.stop();
        System.clearProperty(UrlConfig.BACKEND_PROPERTY);
    }

    /**
     * Only the action differs between tests; actionType and category always come from
     * TrackingEventMapper's system and launch values.
     */
    private static HashMap<String, String> event(String action) {
        HashMap<String, String> map = new HashMap<>();
        map.put("actionType", TrackingEventMapper.systemAction);
        map.put("category", TrackingEventMapper.launchCategory);
        map.put("action", action);
        return map;
    }

    /**
     * Waits up to 100 rounds of 50 ms, about 5 s, for at least expected reports. It returns the
     * server's live list, so reports that arrive later still show up in it.
     */
    private static List<JSONObject> reportsAfter(int expected) throws InterruptedException {
        List<JSONObject> reports = BackendServer.running.reports;
        for (int i = 0; i < 100 && reports.size() < expected; i++) Thread.sleep(50);
        return reports;
    }

    @Test public void anEventReachesReportCreateWithTheMappedFields() throws Exception {
        // The launch/splashShow pair must map to LaunchActionEnum's splashShow code, and that code
        // is the action sent.
        String splashShow = String.valueOf(TrackingEventMapper.getSplashActionCode(
                TrackingEventMapper.launch, TrackingEventMapper.splashShow));
        assertEquals(String.valueOf(LaunchActionEnum.splashShow.getCode()), splashShow);

        StatisticsReporter.reportEvent(context, event(splashShow));

        List<JSONObject> reports = reportsAfter(1);
        assertEquals(1, reports.size());
        JSONObject sent = reports.get(0);
        // appId and channel are fixed values, while version, realChannel and model must match
        // AppVersion and DeviceInfo on this test device.
        assertEquals("3", sent.getString("appId"));
        assertEquals("000", sent.getString("channel"));
        assertEquals(AppVersion.versionName, sent.getString("version"));
        assertEquals(DeviceInfo.getDeviceType(), sent.getString("realChannel"));
        assertEquals(DeviceInfo.getDeviceModel(), sent.getString("model"));
        assertEquals("0", sent.getString("isAd"));
        assertEquals("system", sent.getString("actionType"));
        assertEquals("launch", sent.getString("category"));
        assertEquals(splashShow, sent.getString("action"));
        assertEquals("1", sent.getString("isNew")); // registered today: the first report records the day
        assertFalse(sent.getString("registerDay").isEmpty());
    }

    @Test public void actionZeroIsNotSent() throws Exception {
        // an unmapped pair gives action 0
        String none = String.valueOf(TrackingEventMapper.getFeedActionCode(
                TrackingEventMapper.launch, TrackingEventMapper.feedShow));
        // The zero action is sent first and action 5 second, so waiting for one report ends as
        // soon as any report arrives.
        StatisticsReporter.reportEvent(context, event(none));
        StatisticsReporter.reportEvent(context, event("5"));
        List<JSONObject> reports = reportsAfter(1);
        // The extra 300 ms gives a zero-action report that was sent by mistake time to arrive, so
        // the size check below can catch it.
        Thread.sleep(300);
        assertEquals(1, reports.size());
        // The single report must be action 5, which shows the zero action never reached the
        // server.
        assertEquals("5", reports.get(0).getString("action"));
    }
}
