package app.dialog.listeners;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jalrarix.walke.MyApplication;
import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ads.AdShowConfig;
import app.ads.UserSession;
import app.data.repository.LabelRepository;
import app.net.client.UrlConfig;
import app.sign.model.UserProfile;
import backend.BackendServer;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** For the tab tests: the stand-in backend with a registered guest, and a plain activity holding one tab. */
final class TabHost {

    static void startBackendWithGuest(String deviceId) throws Exception {
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://127.0.0.1:" + BackendServer.start(0));
        MyApplication.appContext = RuntimeEnvironment.getApplication();
        MyApplication.context = RuntimeEnvironment.getApplication();
        AdShowConfig.setShowAd(2);
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // AndroidSchedulers keeps the main-thread scheduler it first made: reset it around the hook.
        AndroidSchedulers.reset();
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", deviceId);
        BaseDataBean<UserProfile> guest = LabelRepository.saveLabels(params).toBlocking().first();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        UserSession.INSTANCE.setToken(guest.data.token);
        UserSession.INSTANCE.setUserInfo(guest.data);
    }

    static void stopBackend() {
        BackendServer.stop();
        System.clearProperty(UrlConfig.BACKEND_PROPERTY);
        // The session's statics outlive the test: the next test starts logged out.
        UserSession.cachedToken = null;
        UserSession.userInfo = null;
        AndroidSchedulers.reset();
    }

    static <F extends Fragment> F open(F tab) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
