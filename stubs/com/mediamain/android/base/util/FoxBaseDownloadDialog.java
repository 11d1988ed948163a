// Stand-in for the H5 ad SDK (com.mediamain.android) download popup (layout fox_dialog_download):
// shows the app of a download ad; the button starts the APK download with
// IntegrateH5DownloadManager and the bar follows its progress; the close button dismisses.
package com.mediamain.android.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mediamain.android.R;
import com.mediamain.android.base.data.FoxBaseNewDownloadBean;
import com.mediamain.android.base.download.IntegrateH5DownloadManager;
import com.mediamain.android.base.util.xpopup.impl.FullScreenPopupView;
import com.mediamain.android.view.imageloader.FoxImageView;

public class FoxBaseDownloadDialog extends FullScreenPopupView {
    private final String url;
    private final int forceType;
    private final FoxBaseNewDownloadBean bean;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView button;
    private final FoxBaseDownloadBar bar;

    public FoxBaseDownloadDialog(Context context, String url, int forceType, FoxBaseNewDownloadBean bean) {
        super(context);
        this.url = url;
        this.forceType = forceType;
        this.bean = bean;
        TextView name = findViewById(R.id.tvAppName);
        TextView desc = findViewById(R.id.tvAppDesc);
        FoxImageView icon = findViewById(R.id.ivAppIcon);
        button = findViewById(R.id.tvAppDownloadBar);
        bar = findViewById(R.id.foxDownloadBar);
        if (bean != null) {
            if (!f.ā(bean.getApplicationName())) name.setText(bean.getApplicationName());
            if (!f.ā(bean.getDesc())) desc.setText(bean.getDesc());
            if (!f.ā(bean.getAppIconUri())) icon.setImageUrl(bean.getAppIconUri(), 0);
        }
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload();
            }
        });
        findViewById(R.id.reDownloadClose).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OOoć000OOoهć();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.fox_dialog_download;
    }

    public String getUrl() {
        return url;
    }

    public FoxBaseNewDownloadBean getBean() {
        return bean;
    }

    public void startDownload() {
        IntegrateH5DownloadManager.getInstance().defaultDownload(url, bean == null ? "" : bean.getApplicationName(),
                bean == null ? "" : bean.getPackageName(), "application/vnd.android.package-archive");
        button.setText("下载中");
        followProgress();
    }

    private void followProgress() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                IntegrateH5DownloadManager m = IntegrateH5DownloadManager.getInstance();
                int status = m.getDownloadStatus(url, "", "");
                int progress = (int) m.getProgress(url, "", "");
                bar.setProgress(progress);
                if (status == IntegrateH5DownloadManager.STATUS_COMPLETED) {
                    button.setText("立即安装");
                } else if (status == IntegrateH5DownloadManager.STATUS_FAILED) {
                    button.setText("重新下载");
                } else if (Ĉ()) {
                    button.setText(progress + "%");
                    handler.postDelayed(this, 300);
                }
            }
        }, 300);
    }
}
