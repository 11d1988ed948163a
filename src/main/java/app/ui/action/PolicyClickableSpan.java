/*
 * Clickable span for the privacy policy text on the main activity. A click tags the passed-in
 * tracking map as a launch-category click with the policy-click action code, reports it through
 * the host, then opens the web view page with the privacy agreement URL under the "url" extra.
 * Drawing drops the underline and uses a fixed color resource.
 */
package app.ui.action;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.ads.StatisticsReporter;
import app.tracking.TrackingEventMapper;

import com.jallenia.tracking.enums.LaunchActionEnum;
import com.jalrarix.walke.base.ConfigBean;
import com.jalrarix.walke.view.activity.MainActivity;
import com.jalrarix.walke.view.activity.WebViewActivity;
import com.csxx.walker.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/** 隐私政策点击。 */
public final class PolicyClickableSpan extends ClickableSpan {

    /** 页面实例。 */
    public final MainActivity activity;

    /** 上报参数。 */
    public final HashMap trackParams;

    /** 页面实例。 */
    public final MainActivity host;

    public PolicyClickableSpan(MainActivity activity, HashMap trackParams, MainActivity host) {
        this.activity = activity;
        this.trackParams = trackParams;
        this.host = host;
    }

    @Override
    public void onClick(@NotNull View widget) {
        HashMap params = this.trackParams;
        String val = TrackingEventMapper.click;
        params.put("actionType", val);
        params = this.trackParams;
        val = TrackingEventMapper.launch;
        params.put("category", val);
        // The same three keys are overwritten in the shared map on every click.
        this.trackParams.put("action", String.valueOf(LaunchActionEnum.policyClick.getCode()));
        StatisticsReporter.INSTANCE.reportEvent(this.host, this.trackParams);
        Intent intent = new Intent(this.activity, WebViewActivity.class);
        intent.putExtra("url", ConfigBean.privacyAgreeUrl);
        this.activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NotNull TextPaint ds) {
        // ClickableSpan by default underlines and uses the link color; both are replaced here.
        ds.setUnderlineText(false);
        ds.setColor(this.activity.getResources().getColor(R.color.c2990D8));
    }
}
