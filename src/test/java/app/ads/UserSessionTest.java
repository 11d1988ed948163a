/*
 * Checks that UserSession stores the token and the user profile so both come back after its
 * in-memory cache is emptied. restart nulls the static cachedToken and userInfo fields, which
 * makes the next read go to storage. It runs before each test and again between writing and
 * reading. The second test shows that when no token was stored, getToken falls back to the token
 * held in the stored profile.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalrarix.walke.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sign.model.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    /** What a new process starts with: nothing cached in memory, only the stored prefs. */
    private void restart() {
        UserSession.cachedToken = null;
        UserSession.userInfo = null;
    }

    @Before public void freshProcess() {
        restart();
    }

    @Test public void tokenAndUserSurviveARestart() {
        // getUserId below reads MyApplication.appContext, so the test application must be
        // MyApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        UserProfile profile = new UserProfile();
        profile.userId = 42;
        profile.point = 1200;
        profile.nickname = "walker";
        UserSession.instance.setToken("tok-1");
        UserSession.instance.setUserInfo(profile);

        restart();

        assertEquals("tok-1", UserSession.INSTANCE.getToken());
        UserProfile back = UserSession.instance.getUserInfo();
        assertEquals(42, back.userId);
        assertEquals(1200, back.point);
        assertEquals("walker", back.nickname);
        // getUserId returns the stored id as a string: 42 becomes "42".
        assertEquals("42", UserSession.getUserId(MyApplication.appContext));
    }

    @Test public void withoutAStoredTokenTheOneInsideTheStoredUserIsUsed() {
        UserProfile profile = new UserProfile();
        profile.userId = 7;
        profile.token = "from-profile";
        UserSession.instance.setUserInfo(profile);

        restart();

        // Only setUserInfo was called, so no separate token was stored, and the token comes from
        // the stored profile.
        assertEquals("from-profile", UserSession.instance.getToken());
        assertEquals(7, UserSession.instance.getUserInfo().userId);
    }
}
