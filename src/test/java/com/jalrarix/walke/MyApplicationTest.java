/*
 * Checks the state that MyApplication's start leaves behind. It reads static flags and singletons
 * after Robolectric has created the application named in the manifest, then checks that an
 * activity is in ActivityStack while alive and is removed once destroyed.
 */
package com.jalrarix.walke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.mediamain.android.view.base.FoxSDK;
import com.tz.sdk.core.engine.ADEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.mediation.ActivityStack;
import app.ad.sdk.AdGlobalState;

/** What the app's start (MyApplication.onCreate) sets up before any screen opens. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void theStartInitialisesTheAdSdksAndTheCoralEngineAndKeepsTheActivityStack() {
        // Robolectric creates the manifest's application before the test runs, so these checks see
        // what its start did.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertSame(app, MyApplication.appContext);
        assertTrue(AdGlobalState.logEnabled);   // BD
        assertTrue(AdGlobalState.insertLoaded); // GDT
        assertTrue(AdGlobalState.feedLoaded);   // TUIA
        assertSame(app, FoxSDK.getContext());
        assertEquals(0, ADEngine.getInstance(app).stateCode); // started

        // setup runs create through resume; the destroy below must take the activity out of the
        // stack again.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(ActivityStack.activities.contains(screen.get()));
        screen.pause().stop().destroy();
        assertFalse(ActivityStack.activities.contains(screen.get()));
    }
}
