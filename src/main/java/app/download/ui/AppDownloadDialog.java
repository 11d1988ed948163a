/*
 * Shows a dialog for one app download whose details arrive as a serialized bean under the "data"
 * argument. When the view is built, initData takes the first step that applies: open the app if
 * its package is installed (status 4), install a saved APK if one exists (status 3), or start a
 * download task. onResume repeats the open and install checks without acting for the user, so the
 * shown state follows changes made while the dialog was in the background. Each step sends a
 * tracking event through logEvent. Status changes go through showStatus, which posts a
 * DownloadStateTask to the activity's UI thread.
 */
package app.download.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.mediamain.android.R;
import com.mediamain.android.base.data.FoxBaseNewDownloadBean;
import com.mediamain.android.base.data.FoxBaseSdkDsmLogRspBean;
import com.mediamain.android.base.download.broadcast.DownloadBroadCast;
import com.mediamain.android.base.util.FoxBaseDownloadBar;
import com.mediamain.android.base.util.FoxBaseUtils;
import com.mediamain.android.base.util.f;
import com.mediamain.android.view.base.FoxSDK;
import com.mediamain.android.view.imageloader.FoxImageView;

import java.io.File;

import ads.tracking.util.ApkFileNamer;
import ads.tracking.util.ApkInstaller;
import ads.tracking.util.EventReporter;
import ads.tracking.util.ListenerManagerHolder;
import ads.mediation.ToastUtil;
import sdk.crash.report.CrashReporter;

/***
 * 广告应用下载对话框
 */
public class AppDownloadDialog extends DialogFragment {
    public FoxImageView iconView;
    public TextView nameView;
    public TextView descView;
    public TextView titleView;
    public TextView downloadButton;
    public RelativeLayout closeLayout;
    public FoxBaseDownloadBar downloadBar;
    public DownloadTask downloadTask;
    /**
     * Download progress value, read and written through the static accessors below; starts at 0.
     */
    public int progress = 0;
    public FoxBaseNewDownloadBean downloadBean;
    public String downloadUrl;
    /**
     * Created once per dialog instance and attached in startDownload, both when the task is
     * enqueued and when the same task is already running.
     */
    public DownloadListener1 listener = new ApkDownloadListener(this);

    // 静态访问方法
    public static int getProgress(AppDownloadDialog dialog) {
        return dialog.progress;
    }

    public static TextView getTitleView(AppDownloadDialog dialog) {
        return dialog.titleView;
    }

    public static TextView getDescView(AppDownloadDialog dialog) {
        return dialog.descView;
    }

    public static FoxBaseNewDownloadBean getDownloadBean(AppDownloadDialog dialog) {
        return dialog.downloadBean;
    }

    public static FoxImageView getIconView(AppDownloadDialog dialog) {
        return dialog.iconView;
    }

    /**
     * Returns the value it stores, so a caller can assign it and use it in one expression.
     */
    public static int setProgress(AppDownloadDialog dialog, int progress) {
        dialog.progress = progress;
        return progress;
    }

    public static FoxBaseDownloadBar getDownloadBar(AppDownloadDialog dialog) {
        return dialog.downloadBar;
    }

    public static TextView getNameView(AppDownloadDialog dialog) {
        return dialog.nameView;
    }

    public static TextView getDownloadButton(AppDownloadDialog dialog) {
        return dialog.downloadButton;
    }

    public static void startDownload(AppDownloadDialog dialog, int requestId) {
        dialog.startDownload(requestId);
    }

    public static String getDownloadUrl(AppDownloadDialog dialog) {
        return dialog.downloadUrl;
    }

    public static void showStatus(AppDownloadDialog dialog, int status, String info) {
        dialog.showStatus(status, info);
    }

    public static boolean tryInstallApk(AppDownloadDialog dialog, boolean byUser) {
        return dialog.tryInstallApk(byUser);
    }

    public static void logEvent(AppDownloadDialog dialog, String type, int operateType) {
        dialog.logEvent(type, operateType);
    }

    public static boolean tryOpenInstalledApp(AppDownloadDialog dialog, boolean byUser) {
        return dialog.tryOpenInstalledApp(byUser);
    }

    public final int getLayoutId() {
        return R.layout.fox_dialog_download;
    }

    /**
     * A missing arguments bundle throws here, and the catch block reports that.
     */
    public final void initData() {
        try {
            downloadBean = (FoxBaseNewDownloadBean) getArguments().getSerializable("data");
            // Without a bean nothing else runs, and logEvent also stays silent because it checks
            // the same field.
            if (downloadBean == null) return;
            DownloadBroadCast downloadBroadCast = f.o0oď00o0oۉď();
            if (downloadBroadCast != null) {
                // The broadcast object may be null; when present, it gets the package name and
                // icon URI before any early return on the URL.
                downloadBroadCast.oĀ00000o(downloadBean.getPackageName(), downloadBean.getAppIconUri());
            }
            // If f.ā reports true for the URL, downloadUrl stays unset, so tryInstallApk and the
            // download are both skipped.
            if (f.ā(downloadBean.getUrl())) return;
            downloadUrl = downloadBean.getUrl();
            // Order matters: an installed app wins over a saved APK, which wins over a new
            // download. Passing byUser true means the app is opened or the installer is started
            // right away.
            if (tryOpenInstalledApp(true)) {
                showStatus(4, "");
                return;
            }
            if (tryInstallApk(true)) {
                showStatus(3, "");
                return;
            }
            startDownload(3);
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FoxDialogFragmentStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        titleView = view.findViewById(R.id.tvAppTitle);
        closeLayout = view.findViewById(R.id.reDownloadClose);
        iconView = (FoxImageView) view.findViewById(R.id.ivAppIcon);
        nameView = (TextView) view.findViewById(R.id.tvAppName);
        descView = (TextView) view.findViewById(R.id.tvAppDesc);
        downloadButton = (TextView) view.findViewById(R.id.tvAppDownloadBar);
        downloadBar = (FoxBaseDownloadBar) view.findViewById(R.id.foxDownloadBar);
        downloadButton.setOnClickListener(new DownloadButtonClickListener(this));
        closeLayout.setOnClickListener(new UpdateDialogClickListener(this));
        // initData runs only after every view field above has been set.
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (iconView != null) {
            // Cancelling the task here ties the download to the dialog's view, so closing or
            // recreating the view stops the download.
            iconView.oĀ00000o(true);
        }
        if (downloadTask != null) {
            downloadTask.cancel();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (downloadTask != null) {

        }
    }


    @Override
    public void onResume() {
        try {
            // Runs the same checks as initData but with byUser false, so nothing is opened or
            // installed; only the status and events change. If neither check applies,
            // downloadBar.Ā() is called when the bar exists.
            if (tryOpenInstalledApp(false)) {
                showStatus(4, "");
            } else if (tryInstallApk(false)) {
                showStatus(3, "");
            } else {
                if (downloadBar != null)
                    downloadBar.Ā();
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logs that the dialog was shown, with operateType 0.
        logEvent("AppId.66.101.0", 0);
    }

    /**
     * Returns true when the bean's package is installed. Returns false when the context, bean or
     * package name is absent, when the package is not installed, or when any step throws. If
     * styleControl is non-zero it also calls f.oĀ00000o with the open icon and text. With byUser
     * true it logs operateType 1, reports code 6 and launches the app; otherwise it only logs
     * operateType 0.
     */
    public final boolean tryOpenInstalledApp(boolean byUser) {
        try {
            if (FoxSDK.getContext() != null && downloadBean != null && !f.ā(downloadBean.getPackageName())) {
                if (ApkInstaller.isInstalled(FoxSDK.getContext(), downloadBean.getPackageName())) {
                    if (downloadBean != null && downloadBean.getStyleControl() != 0 && !f.ā(downloadBean.getPackageName())) {
                        f.oĀ00000o(FoxBaseUtils.oĀ00000o(), "0", downloadBean, 100, null, R.drawable.fox_notification_open, "应用已安装完毕,快打开领奖吧!");
                    }

                    if (byUser) {
                        logEvent("AppId.66.101.5", 1);
                        f.oĀ00000o(6, downloadBean != null ? downloadBean.getSlotId() : "", downloadBean);
                        ApkInstaller.openApp(FoxSDK.getContext(), downloadBean.getPackageName());
                    } else {
                        logEvent("AppId.66.101.5", 0);
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true whenever the saved APK file exists, whether or not the app is installed now.
     * The file comes from f.Ooā0000Oo with "tm" and the name ApkFileNamer.fileNameFor(downloadUrl)
     * + "tm.apk", so a base name abc gives abctm.apk. With byUser true it starts the installer and
     * reports code 4.
     */
    public final boolean tryInstallApk(boolean byUser) {
        try {
            if (FoxSDK.getContext() == null || f.ā(downloadUrl)) return false;
            File file = f.Ooā0000Oo("tm", ApkFileNamer.fileNameFor(downloadUrl) + "tm.apk");
            if (file != null && file.exists()) {
                if (downloadBean != null && downloadBean.getStyleControl() != 0) {
                    f.oĀ00000o(FoxBaseUtils.oĀ00000o(), "0", downloadBean, 100, file, R.drawable.fox_notification_install, "仅差一步:安装即可领取奖励");
                }
                if (byUser) {
                    ApkInstaller.install(FoxSDK.getContext(), file);
                    f.oĀ00000o(4, downloadBean != null ? downloadBean.getSlotId() : "", downloadBean);
                    logEvent("AppId.66.101.4", 1);
                } else {
                    logEvent("AppId.66.101.4", 0);
                }
                return true;
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The bundle should carry the bean under "data" so that initData can find it.
     */
    public static AppDownloadDialog newInstance(Bundle bundle) {
        AppDownloadDialog dialogFragment = new AppDownloadDialog();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public void showDialog(FragmentManager manager, String fragmentTag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, fragmentTag);
            // commitAllowingStateLoss keeps a call made after the activity saved its state from
            // throwing. In that case the added fragment can be lost if the activity is restored.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    /**
     * Drops the update unless the fragment has an activity and its dialog is showing. Otherwise it
     * posts a DownloadStateTask with the status code and info text to the UI thread. The codes
     * this class uses are 3 for a saved APK and 4 for an installed app.
     */
    public final void showStatus(int status, String info) {
        try {
            if (getActivity() == null || getDialog() == null || !getDialog().isShowing())
                return;
            getActivity().runOnUiThread(new DownloadStateTask(this, status, info));
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds a type-157 event with the bean's slot, order id and URL, the type string as dsm,
     * download scene 3 and the operate type. Appending "" turns a null value into the text null.
     */
    public final void logEvent(String type, int operateType) {
        if (downloadBean == null) return;
        EventReporter eventReporter = EventReporter.forType(157);
        eventReporter.putParam("slot_id", downloadBean.getSlotId() + "");
        eventReporter.putParam("order_id", downloadBean.getTmId() + "");
        eventReporter.putParam("promote_url", downloadBean.getUrl() + "");
        eventReporter.putParam("dsm", type + "");
        eventReporter.putParam("apk_down_scenes", "3");
        eventReporter.putParam("operateType", operateType + "");
        eventReporter.reportDsmLog((FoxBaseSdkDsmLogRspBean) null);
    }

    public final void startDownload(int requestId) {
        try {
            if (downloadBean == null || f.ā(downloadBean.getUrl())) return;
            // Code 2 is reported before the saved-APK check, so it is sent even when no download
            // follows.
            f.oĀ00000o(2, downloadBean != null ? downloadBean.getSlotId() : "", downloadBean);
            downloadUrl = downloadBean.getUrl();
            if (!f.ā(downloadUrl)) {
                if (tryInstallApk(true)) {
                    showStatus(3, "0%");
                    return;
                }
                // Progress callbacks come at most every 300 ms, because the second interval
                // setting replaces the first. Callbacks run on the UI thread, three connections
                // are used, and a completed file is downloaded again rather than passed. The file
                // is saved as the base name plus ".apk".
                downloadTask = new DownloadTask.Builder(downloadUrl, f.o0Ă0000o0૭Ă("tm"), ApkFileNamer.fileNameFor(downloadUrl) + ".apk").setMinIntervalMillisCallbackProcess(30).setPassIfAlreadyCompleted(false).setAutoCallbackToUIThread(true).setConnectionCount(3).setMinIntervalMillisCallbackProcess(300).build();
                // Tag key 1 stores the base file name on the task.
                downloadTask.addTag(1, ApkFileNamer.fileNameFor(downloadUrl));
                // Listeners tied to this task id are removed when the task ends.
                ListenerManagerHolder.getInstance().addAutoRemoveListenersWhenTaskEnd(downloadTask.getId());
                // A task for the same URL and file that is already running is not enqueued again.
                // The listener is only attached to it, and a toast says the download is in
                // progress.
                if (!(StatusUtil.getStatus(downloadTask) == StatusUtil.Status.RUNNING)) {
                    ListenerManagerHolder.getInstance().attachListener(downloadTask, listener);
                    ListenerManagerHolder.getInstance().enqueueTaskWithUnifiedListener(downloadTask, listener);
                } else {
                    ListenerManagerHolder.getInstance().attachListener(downloadTask, listener);
                    ToastUtil.show("下载中...");
                }
            }
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

}
