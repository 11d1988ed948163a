/*
 * Switches the ad dialog into its downloading state when the ad reports that a download has
 * started. It hides the call-to-action text, shows the download area and slides the loading bar
 * across.
 */
package app.dialog.listeners;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import ads.mediation.DensityUtil;
import ads.mediation.TextViewUtils;
import com.csxx.walker.R;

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
        Intrinsics.checkNotNullExpressionValue(textView, "tv_cta");
        textView.setVisibility(View.GONE);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "rl_download");
        relativeLayout.setVisibility(View.VISIBLE);
        // The slide distance is 240 dp minus 52 dp, that is 188 dp, each part converted to pixels
        // with the fragment's context; requireContext throws if the fragment is no longer
        // attached.
        TextViewUtils.startSlideAnimation(linearLayout, Float.valueOf(DensityUtil.dp2px(adLoadListener.host.fragment.requireContext(), 240.0f) - DensityUtil.dp2px(adLoadListener.host.fragment.requireContext(), 52.0f)));
        Log.e("sj==ad", "onAppDownloadStart");
    }
}
