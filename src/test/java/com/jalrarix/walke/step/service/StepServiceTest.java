/*
 * Runs StepService under Robolectric as the steps tab would: created, bound and started, with a
 * shadow step-counter sensor. Tests push counter readings to the registered listeners, then read
 * the results back from StepStorage, from a heartbeat sent through a Messenger over the binder,
 * and from notification 110. The tests expect today's steps to be the difference from the first
 * reading, and expect a reading below the last total to be treated as a counter restart. The last
 * test follows the notification's tap intent into ThirdActivity with the agreement flag off and
 * then on.
 */
package com.jalrarix.walke.step.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.steps.StepStorage;
import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.receiver.ThirdActivity;
import com.jalrarix.walke.view.activity.SplashActivity;

/** The step service as the steps tab runs it: bound, started in the foreground, fed by the step counter. */
@RunWith(RobolectricTestRunner.class)
public class StepServiceTest {
    private StepService service;
    private ShadowSensorManager sensors;
    private Sensor counter;
    private IBinder binder;

    @Before public void bindAndStartAsTheStepsTabDoes() {
        Intent intent = new Intent();
        ServiceController<StepService> controller = Robolectric.buildService(StepService.class, intent).create();
        service = controller.get();
        sensors = shadowOf((SensorManager) service.getSystemService(Context.SENSOR_SERVICE));
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // Added after create but before onBind and startCommand, so a step counter exists by the
        // time the service is bound and started.
        sensors.addSensor(counter);
        binder = service.onBind(intent);
        controller.startCommand(0, 1);
    }

    /**
     * TYPE_STEP_COUNTER reports a running total since the last reboot, so each value is a
     * cumulative count, not a number of new steps.
     */
    private void walk(float counterValue) {
        sensors.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{counterValue}).build());
    }

    /** What the steps tab's heartbeat (ServiceHeartbeatTask) asks: what=0, answered with what=1 "steps". */
    private int stepsTheTabReads() throws Exception {
        // Stays -1 if no what=1 reply arrives.
        int[] steps = {-1};
        Messenger reply = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1) steps[0] = msg.getData().getInt("steps");
            return true;
        }));
        Message heartbeat = Message.obtain(null, 0);
        heartbeat.replyTo = reply;
        new Messenger(binder).send(heartbeat);
        // The heartbeat and the reply are both handled on the main looper, so one idle delivers
        // both.
        shadowOf(Looper.getMainLooper()).idle();
        return steps[0];
    }

    @Test public void counterEventsAreCountedAsTodaysStepsAndShownToTheTabAndTheNotification() throws Exception {
        assertEquals(110, shadowOf(service).getLastForegroundNotificationId());
        walk(5000);   // first reading: only the baseline
        walk(5030);
        walk(5100);
        // Baseline 5000, then 5030 and 5100, gives 5100 - 5000 = 100 steps today; 5100 is kept as
        // the last total.
        assertEquals(100, StepStorage.getTodaySteps(service));
        assertEquals(5100, StepStorage.getLastTotalSteps(service));
        assertEquals(100, stepsTheTabReads());
        Notification shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(110);
        assertTrue(shadowOf(shown).getContentText().toString().contains("100"));
    }

    @Test public void aCounterThatStartsOverAfterARebootZeroesTodayAndCountsOnFromTheNewValue() throws Exception {
        walk(5000);
        walk(5100);
        // 20 is below the last total of 5100. Today drops to 0 and 20 becomes the new base, so the
        // later reading of 50 gives 50 - 20 = 30.
        walk(20);     // the counter restarted from zero
        assertEquals(0, StepStorage.getTodaySteps(service));
        walk(50);
        assertEquals(30, stepsTheTabReads());
    }

    @Test public void tappingTheNotificationOpensTheSplashOnlyOnceTheAgreementIsAccepted() throws Exception {
        Notification shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(110);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ThirdActivity.class.getName(), tap.getComponent().getClassName());

        // With the agreement not accepted, ThirdActivity finishes at once and starts nothing. Once
        // it is accepted, ThirdActivity starts SplashActivity.
        MyApplication.Companion.setAgreementAccepted(false); // the main screen is up and the agreement not settled
        assertTrue(Robolectric.buildActivity(ThirdActivity.class, tap).setup().get().isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        MyApplication.Companion.setAgreementAccepted(true);
        Robolectric.buildActivity(ThirdActivity.class, tap).setup();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
