/*
 * Handles "getActInfo" by copying four URLs from the ad's data into a new DataBean, each passed
 * through UrlUtils.withHttpPrefix. It then returns the string produced by CrashSigner.sign to the
 * page's callback. With no ad or no ad data the page receives an empty string, and with no
 * callback function nothing is done.
 */
package app.jsbridge.actions;

import android.util.Log;

import com.mediamain.android.base.util.f;
import com.mediamain.android.nativead.Ad;
import com.mediamain.android.nativead.bean.AdResponseBean;
import com.mediamain.android.nativead.jsbridge.CallBackFunction;
import com.mediamain.android.nativead.jsbridgeimpl.BaseJsBridgeWebView;
import com.mediamain.android.nativead.jsbridgeimpl.interfaces.H5CallBack;

import org.json.JSONObject;

import ads.tracking.util.CrashSigner;
import app.fox.view.helper.UrlUtils;

public class GetActInfoAction extends BridgeAction {
    /**
     * Null when the actions were built by registerDefault, which leads to the empty-string reply.
     */
    public Ad ad;

    public GetActInfoAction(Ad ad, BaseJsBridgeWebView webView, H5CallBack callback) {
        super(webView, callback);
        this.ad = ad;
    }

    @Override
    public void execute(JSONObject param, CallBackFunction callBackFunction) {
        Log.v(tag, "====callBack=======" + callBackFunction);


        if (callBackFunction != null) {
            if (ad != null && ad.getData() != null) {
                AdResponseBean.DataBean dataBean = new AdResponseBean.DataBean();
                // Each URL is copied only when f.ā returns false for it; otherwise that bean field
                // keeps its default, e.g. an ad with only an image URL yields a bean with just
                // imageUrl set.
                if (!f.ā(ad.getData().getActivityUrl())) {
                    dataBean.setActivityUrl(UrlUtils.withHttpPrefix(ad.getData().getActivityUrl()));
                }
                if (!f.ā(ad.getData().getReportClickUrl())) {
                    dataBean.setReportClickUrl(UrlUtils.withHttpPrefix(ad.getData().getReportClickUrl()));
                }
                if (!f.ā(ad.getData().getReportExposureUrl())) {
                    dataBean.setReportExposureUrl(UrlUtils.withHttpPrefix(ad.getData().getReportExposureUrl()));
                }
                if (!f.ā(ad.getData().getImageUrl())) {
                    dataBean.setImageUrl(UrlUtils.withHttpPrefix(ad.getData().getImageUrl()));
                }

                // The new bean is signed rather than the ad's own data, so fields other than these
                // four are not part of the reply.
                String responseStr = CrashSigner.sign(dataBean);

                callBackFunction.onCallBack(responseStr);
            } else {
                callBackFunction.onCallBack("");
            }
        }
    }

    @Override
    public String getName() {
        return "getActInfo";
    }
}
