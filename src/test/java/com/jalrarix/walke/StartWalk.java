package com.jalrarix.walke;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.csxx.walker.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.net.client.UrlConfig;
import backend.BackendServer;

/**
 * Starts the app the way a phone does, with Robolectric as the phone: the backend stand-in runs,
 * the launcher's intent opens the LAUNCHER activity, the app runs on its own until the main
 * screen has settled, and each screen it reaches (and each dialog over it) is saved as a PNG in
 * target/screens: as it comes up, and as it is left (the main screen: once settled). Only the
 * host's part is done here; the app's code decides every step.
 *
 * Not a test (surefire's default names skip it); run it with the README's start command:
 * mvn -B -ntp test -Dtest=StartWalk
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartWalk {
    static final String MAIN = "com.jalrarix.walke.view.activity.MainActivity";
    static final File SCREENS = new File("target/screens");
    /** How long (app time) the main screen is left to load before it is saved. */
    static final long SETTLE_MS = 8000;
    /** How long (app time) any screen may take before the run gives up. */
    static final long SCREEN_LIMIT_MS = 60000;

    int saved;

    @Before
    public void startBackend() throws Exception {
        int port = BackendServer.start(0);
        System.setProperty(UrlConfig.BACKEND_PROPERTY, "http://127.0.0.1:" + port);
        System.out.println("StartWalk: backend stand-in on port " + port);
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        System.clearProperty(UrlConfig.BACKEND_PROPERTY);
    }

    @Test
    public void startTheApp() throws Exception {
        SCREENS.mkdirs();
        Application app = RuntimeEnvironment.getApplication();

        // The launcher: resolve MAIN/LAUNCHER in the app's package and start it in a new task.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        if (launcher == null) throw new AssertionError("no LAUNCHER activity in the manifest");
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        Intent next = launch;
        ActivityController<? extends Activity> previous = null;
        while (next != null) {
            // As the system does: the old screen pauses, the new one comes up, then the old one stops.
            if (previous != null) previous.pause();
            ActivityController<? extends Activity> current = open(next);
            if (previous != null) {
                previous.stop();
                if (previous.get().isFinishing()) previous.destroy();
            }
            previous = current;
            Activity screen = current.get();
            String name = screen.getClass().getSimpleName();
            System.out.println("StartWalk: reached " + name);
            run(100);
            save(screen, name);
            boolean main = MAIN.equals(screen.getClass().getName());
            next = null;
            long elapsed = 0;
            while (elapsed < (main ? SETTLE_MS : SCREEN_LIMIT_MS)) {
                run(100);
                elapsed += 100;
                if (!main && (next = shadowOf(app).getNextStartedActivity()) != null) break;
            }
            save(screen, name + (main ? "-settled" : "-leaving"));
            if (main) {
                walk(current);
                return;
            }
            if (next == null) throw new AssertionError(name + " opened no next screen within " + SCREEN_LIMIT_MS + " ms (screens so far in " + SCREENS + ")");
        }
    }

    /**
     * The user's part, once the main screen has settled: agree to the terms, open each tab, and from
     * the tabs each screen they lead to (and the screens those lead to), then leave the app in the
     * background for 16 s and come back. Each screen reached is saved, then closed with back.
     */
    void walk(ActivityController<? extends Activity> mainScreen) throws Exception {
        Activity main = mainScreen.get();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View agree = dialog.findViewById(R.id.tv_allow);
            if (dialog.isShowing() && agree != null) agree.performClick();
        }
        run(1000);
        ViewGroup tabs = main.findViewById(R.id.ll_tab_host);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            run(3000);
            draw(main.getWindow().getDecorView(), "MainActivity-tab" + (i + 1));
        }
        tabs.getChildAt(0).performClick();
        run(500);
        ViewGroup shortcuts = main.findViewById(R.id.ll_collect);
        for (int i = 0; i < shortcuts.getChildCount(); i++) visit(shortcuts.getChildAt(i));
        visit(main.findViewById(R.id.rl_race), R.id.iv_rule);
        visit(main.findViewById(R.id.rl_timer));
        visit(main.findViewById(R.id.ll_step_data));
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        run(500);
        visit(main.findViewById(R.id.ll_not_login), R.id.rl_phone_login);
        visit(main.findViewById(R.id.iv_setting), R.id.rl_yinsi, R.id.rl_personal);
        visit(main.findViewById(R.id.rl_fankui));
        visit(main.findViewById(R.id.ll_withdraw));
        visit(main.findViewById(R.id.rl_sport));
        mainScreen.pause().stop();
        run(16000);
        mainScreen.restart().start().resume();
        run(500);
        open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), new int[0]);
    }

    /** Taps a view as the user would and opens the screen it starts, then the views inside it. */
    void visit(View view, int... inside) throws Exception {
        if (view == null) return;
        view.performClick();
        run(500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null && next.getComponent() == null
                && RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0) == null) {
            System.out.println("StartWalk: the app asked the system for " + next.getAction());
            return;
        }
        if (next != null) open(next, inside);
    }

    void open(Intent next, int[] inside) throws Exception {
        if (next == null) return;
        ActivityController<? extends Activity> screen = open(next);
        run(3000);
        save(screen.get(), screen.get().getClass().getSimpleName());
        for (int id : inside) visit(screen.get().findViewById(id));
        screen.get().onBackPressed();
        run(100);
        screen.pause().stop().destroy();
    }

    /** Creates the activity an intent names, as the system would, and shows it. */
    @SuppressWarnings("unchecked")
    ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (target == null) throw new AssertionError("no activity handles " + intent);
            intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Lets the app's clock move on and its background threads deliver. */
    static void run(long millis) throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Draws the screen's window, then each dialog showing over it. */
    void save(Activity screen, String name) throws IOException {
        draw(screen.getWindow().getDecorView(), name);
        int d = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && unwrap(dialog) == screen) {
                draw(dialog.getWindow().getDecorView(), name + "-dialog" + (++d));
            }
        }
    }

    static Activity unwrap(Dialog dialog) {
        android.content.Context c = dialog.getContext();
        while (c instanceof android.content.ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    void draw(View view, String name) throws IOException {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            System.out.println("StartWalk: " + name + " has no size, not saved");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(SCREENS, String.format("%02d-%s.png", ++saved, name));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartWalk: saved " + file);
    }
}
