package app.dialog.listeners;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import KotlinChecks.runtime.internal.NullChecks;
import ads.mediation.DensityUtils;
import ads.mediation.TextViewUtils;
import com.csxx.walker.R;

/**
 * Runs on the UI thread when an ad download starts. It swaps the call-to-action text for the
 * download progress area.
 */
public final class DownloadStartRunnable implements Runnable {
    public final AdLoadListener host;

    public DownloadStartRunnable(AdLoadListener adLoadListener) {
        this.host = adLoadListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AdLoadListener adLoadListener = this.host;
        TextView textView = (TextView) adLoadListener.dialog.findViewById(R.id.tv_cta);
        RelativeLayout relativeLayout = (RelativeLayout) adLoadListener.dialog.findViewById(R.id.rl_download);
        LinearLayout linearLayout = (LinearLayout) adLoadListener.dialog.findViewById(R.id.ll_loading);
        // Throws if the dialog layout lacks these views.
        NullChecks.checkNotNullExpressionValue(textView, "tv_cta");
        textView.setVisibility(8);
        NullChecks.checkNotNullExpressionValue(relativeLayout, "rl_download");
        relativeLayout.setVisibility(0);
        // Loading bar width is 240 dp minus 52 dp, which is 188 dp converted to pixels for the
        // current screen density.
        TextViewUtils.setLayoutWidth(linearLayout, Float.valueOf(DensityUtils.dp2px(adLoadListener.host.fragment.requireContext(), 240.0f) - DensityUtils.dp2px(adLoadListener.host.fragment.requireContext(), 52.0f)));
        Log.e("sj==ad", "onAppDownloadStart");
    }
}
