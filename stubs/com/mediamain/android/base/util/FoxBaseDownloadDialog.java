// Stand-in for the H5 ad SDK (com.mediamain.android) download popup (layout fox_dialog_download):
// shows the app of a download ad; the button (ads.tracking.util.DownloadDialogClickListener) opens
// the installed app, installs a downloaded APK or starts the download with OkDownload
// (ads.tracking.util.DownloadDialogListener), whose states DownloadStateUpdater shows; the close
// button (ads.tracking.util.DownloadButtonClickListener) dismisses.
package com.mediamain.android.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.mediamain.android.R;
import com.mediamain.android.base.data.FoxBaseNewDownloadBean;
import com.mediamain.android.base.data.FoxBaseSdkDsmLogRspBean;
import com.mediamain.android.base.util.xpopup.impl.FullScreenPopupView;
import com.mediamain.android.view.base.FoxSDK;
import com.mediamain.android.view.imageloader.FoxImageView;

import java.io.File;

import ads.tracking.util.ApkFileNamer;
import ads.tracking.util.ApkInstaller;
import ads.tracking.util.DownloadButtonClickListener;
import ads.tracking.util.DownloadDialogClickListener;
import ads.tracking.util.DownloadDialogListener;
import ads.tracking.util.DownloadStateUpdater;
import ads.tracking.util.EventReporter;

public class FoxBaseDownloadDialog extends FullScreenPopupView {
    /** told when the user taps the button after a failed download */
    public interface Listener {
        void onButtonClick();
    }

    private final String url;
    private final int forceType;
    private final FoxBaseNewDownloadBean bean;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView title;
    private final TextView name;
    private final TextView desc;
    private final TextView button;
    private final FoxBaseDownloadBar bar;
    private int status;
    public Listener listener;
    /** the running download */
    public DownloadTask pendingTask;

    public FoxBaseDownloadDialog(Context context, String url, int forceType, FoxBaseNewDownloadBean bean) {
        super(context);
        this.url = url;
        this.forceType = forceType;
        this.bean = bean;
        title = findViewById(R.id.tvAppTitle);
        name = findViewById(R.id.tvAppName);
        desc = findViewById(R.id.tvAppDesc);
        FoxImageView icon = findViewById(R.id.ivAppIcon);
        button = findViewById(R.id.tvAppDownloadBar);
        bar = findViewById(R.id.foxDownloadBar);
        if (bean != null) {
            if (!f.ā(bean.getApplicationName())) name.setText(bean.getApplicationName());
            if (!f.ā(bean.getDesc())) desc.setText(bean.getDesc());
            if (!f.ā(bean.getAppIconUri())) icon.setImageUrl(bean.getAppIconUri(), 0);
        }
        button.setOnClickListener(new DownloadDialogClickListener(this));
        findViewById(R.id.reDownloadClose).setOnClickListener(new DownloadButtonClickListener(this));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.fox_dialog_download;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDialogShowing() {
        return Ĉ();
    }

    /** Downloads the APK to tm/<md5 of url>.apk; DownloadDialogListener follows it. */
    public void startDownload() {
        if (f.ā(url) || FoxSDK.getContext() == null) return;
        try {
            OkDownload.with();
        } catch (Exception e) {
            OkDownload.setSingletonInstance(new OkDownload.Builder(FoxSDK.getContext()).build());
        }
        f.oĀ00000o(2, bean != null ? bean.getSlotId() : "", bean);
        pendingTask = new DownloadTask.Builder(url, f.o0Ă0000o0૭Ă("tm"), ApkFileNamer.fileNameFor(url) + ".apk")
                .setPassIfAlreadyCompleted(false)
                .setMinIntervalMillisCallbackProcess(300)
                .build();
        pendingTask.enqueue(new DownloadDialogListener(this));
    }

    public static void startDownload(FoxBaseDownloadDialog d) {
        d.startDownload();
    }

    /** Shows state (1 downloading, 2 downloaded, 3 install, 4 open, 5 failed) on the main thread. */
    public static void setDownloadState(FoxBaseDownloadDialog d, int state, String progress) {
        d.status = state;
        d.handler.post(new DownloadStateUpdater(d, state, progress));
    }

    public static void updateStatus(FoxBaseDownloadDialog d, int state, String progress) {
        setDownloadState(d, state, progress);
    }

    public static int getStatus(FoxBaseDownloadDialog d) {
        return d.status;
    }

    public static Listener getListener(FoxBaseDownloadDialog d) {
        return d.listener;
    }

    /** Whether the ad's app is installed; byUser opens it. */
    public static boolean isInstalled(FoxBaseDownloadDialog d, boolean byUser) {
        if (d.bean == null || f.ā(d.bean.getPackageName())
                || !ApkInstaller.isInstalled(FoxSDK.getContext(), d.bean.getPackageName())) {
            return false;
        }
        if (byUser) {
            logEvent(d, "AppId.66.101.5", 1);
            ApkInstaller.openApp(FoxSDK.getContext(), d.bean.getPackageName());
        }
        return true;
    }

    /** Whether the APK is downloaded already; byUser installs it. */
    public static boolean isDownloaded(FoxBaseDownloadDialog d, boolean byUser) {
        if (f.ā(d.url)) return false;
        File file = f.Ooā0000Oo("tm", ApkFileNamer.fileNameFor(d.url) + "tm.apk");
        if (!file.exists()) return false;
        if (byUser) {
            logEvent(d, "AppId.66.101.4", 1);
            ApkInstaller.install(FoxSDK.getContext(), file);
        }
        return true;
    }

    public static void logEvent(FoxBaseDownloadDialog d, String type, int operateType) {
        if (d.bean == null) return;
        EventReporter eventReporter = EventReporter.forType(157);
        eventReporter.putParam("slot_id", d.bean.getSlotId() + "");
        eventReporter.putParam("order_id", d.bean.getTmId() + "");
        eventReporter.putParam("promote_url", d.url + "");
        eventReporter.putParam("dsm", type + "");
        eventReporter.putParam("apk_down_scenes", String.valueOf(d.forceType));
        eventReporter.putParam("operateType", operateType + "");
        eventReporter.reportDsmLog((FoxBaseSdkDsmLogRspBean) null);
    }

    public static void oĀ00000o(FoxBaseDownloadDialog d, String type, int operateType) {
        logEvent(d, type, operateType);
    }

    public static Activity getHostActivity(FoxBaseDownloadDialog d) {
        Context c = d.getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public static String getDownloadUrl(FoxBaseDownloadDialog d) {
        return d.url;
    }

    public static FoxBaseNewDownloadBean getDownloadBean(FoxBaseDownloadDialog d) {
        return d.bean;
    }

    /** the ad's app */
    public static FoxBaseNewDownloadBean o0Ă0000o0૭Ă(FoxBaseDownloadDialog d) {
        return d.bean;
    }

    /** title */
    public static TextView ă(FoxBaseDownloadDialog d) {
        return d.title;
    }

    /** app name */
    public static TextView oOĄ0000oO(FoxBaseDownloadDialog d) {
        return d.name;
    }

    /** description */
    public static TextView Ą(FoxBaseDownloadDialog d) {
        return d.desc;
    }

    /** action button */
    public static TextView ooą0000ooɞą(FoxBaseDownloadDialog d) {
        return d.button;
    }

    /** progress bar */
    public static FoxBaseDownloadBar Ā(FoxBaseDownloadDialog d) {
        return d.bar;
    }
}
