/*
 * Runs FoxAdLoader.loadFoxAd under Robolectric with a signed-in user and the backend address set
 * through a system property. It checks that the stored ad data's activity URL is built from that
 * address and the slot id. It also checks that the page is started in FoxActivity with that URL in
 * the fox_url extra. setUp and tearDown set and then clear the property, the user session and the
 * loader's ad data, because these are static and would otherwise carry over into other tests.
 */
package app.ad.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.mediamain.android.base.config.FoxBaseUrl;
import com.mediamain.android.view.base.FoxSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.mediation.FoxAdLoader;
import app.ads.UserSession;
import app.net.client.UrlConfig;
import app.sign.model.UserProfile;

/** A task ad from the home bubbles: FoxAdLoader -> FoxCustomerTm -> TmServingCallback -> its page. */
@RunWith(RobolectricTestRunner.class)
public class FoxTaskAdTest {
    private Activity activity;

    @Before
    public void setUp() {
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://localhost:8080");
        FoxSDK.init((Application) RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty(UrlConfig.BACKEND_PROPERTY);
        UserSession.userInfo = null;
        FoxAdLoader.INSTANCE.setAdData(null);
    }

    @Test
    public void theSlotsAdOpensItsPageInFoxActivity() {
        UserProfile user = new UserProfile();
        user.userId = 77;
        UserSession.userInfo = user;

        FoxAdLoader.INSTANCE.loadFoxAd(activity, 373214);

        String page = "http://localhost:8080/activity/index?id=373214&slotId=373214";
        assertEquals(page, FoxAdLoader.INSTANCE.getAdData().getActivityUrl());
        // Robolectric records started activities instead of launching them, and this takes the
        // intent that loadFoxAd asked to start.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.mediamain.android.view.FoxActivity", opened.getComponent().getClassName());
        assertEquals(page, opened.getStringExtra("fox_url"));
    }
}
