/*
 * Moves an ad dialog into its post-download state once the app download finishes. It looks up the
 * call-to-action text, the download row and the loading layout in the host listener's dialog. It
 * then shows the text with a launch label, hides the row, stops the loading animation and logs the
 * event.
 */
package app.dialog.listeners;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.csxx.walker.R;

import ads.mediation.TextViewUtils;

/**
 * 应用下载完成回调——显示“立即启动”按钮，隐藏下载布局和加载视图。
 */
public final class DownloadDoneRunnable implements Runnable {
    public final AdLoadListener host;

    public DownloadDoneRunnable(AdLoadListener adLoadListener) {
        this.host = adLoadListener;
    }

    @Override
    public final void run() {
        TextView textView = (TextView) this.host.dialog.findViewById(R.id.tv_cta);
        RelativeLayout relativeLayout = (RelativeLayout) this.host.dialog.findViewById(R.id.rl_download);
        LinearLayout linearLayout = (LinearLayout) this.host.dialog.findViewById(R.id.ll_loading);
        // The launch button takes the download row's place.
        textView.setVisibility(View.VISIBLE);
        relativeLayout.setVisibility(View.GONE);
        textView.setText("立即启动");
        TextViewUtils.stopAnimation(linearLayout);
        Log.e("sj==ad", "onAppDownloaded");
    }
}
