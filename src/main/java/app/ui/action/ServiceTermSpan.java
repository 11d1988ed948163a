/*
 * Clickable span for the service-terms link in MainActivity text. On click it fills the shared
 * tracking map with action type, category and the service-click code, reports the event, and then
 * opens WebViewActivity with the service-terms URL. It also draws the link without an underline,
 * in a fixed color.
 */
package app.ui.action;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.tracking.TrackingEventMapper;
import app.ads.StatisticsReporter;

import com.jallenia.tracking.enums.LaunchActionEnum;
import com.jalrarix.walke.base.ConfigBean;
import com.jalrarix.walke.view.activity.MainActivity;
import com.jalrarix.walke.view.activity.WebViewActivity;
import com.csxx.walker.R;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 服务条款链接
 */
public final class ServiceTermSpan
        extends ClickableSpan {

    public final MainActivity mainActivity;
    public final HashMap trackingParams;
    public final MainActivity pageActivity;

    /**
     * mainActivity starts the web page and supplies the color resource; pageActivity is passed
     * only to the statistics reporter. The same map is mutated on every click.
     */
    public ServiceTermSpan(MainActivity mainActivity, HashMap trackingParams, MainActivity pageActivity) {
        this.mainActivity = mainActivity;
        this.trackingParams = trackingParams;
        this.pageActivity = pageActivity;
    }

    @Override
    public void onClick(@NotNull View widget) {
        Map map = this.trackingParams;
        String clickAction = TrackingEventMapper.clickAction;
        map.put("actionType", clickAction);
        Map map2 = this.trackingParams;
        String launchCategory = TrackingEventMapper.launchCategory;
        map2.put("category", launchCategory);
        // The enum code is stored as a string, like the other values in the map.
        this.trackingParams.put("action", String.valueOf(LaunchActionEnum.serviceClick.getCode()));
        StatisticsReporter.INSTANCE.reportEvent(this.pageActivity, this.trackingParams);


        Intent intent = new Intent(this.mainActivity, WebViewActivity.class);
        intent.putExtra("url", ConfigBean.serviceTermUrl);
        // Reporting runs before navigation, so the event is sent even though the web page opens
        // right after.
        this.mainActivity.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NotNull TextPaint ds) {
        ds.setUnderlineText(false);
        ds.setColor(this.mainActivity.getResources().getColor(R.color.c2990D8));
    }
}
