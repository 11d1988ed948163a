/*
 * Sends ad tracking reports. Exposure and click events go as HTTP requests to URLs carried in the
 * ad data bean, and DSM logs go through an EventReporter chosen by a type number. A missing bean
 * or URL makes the report a no-op. Any exception is passed to CrashReporter instead of reaching
 * the caller.
 */
package app.fox.view.helper;

import com.mediamain.android.base.data.FoxBaseSdkDsmLogRspBean;
import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.base.util.StringUtil;
import com.mediamain.android.view.bean.FoxResponseBean;

import java.util.Map;

import app.sdk.core.base.net.HttpClient;
import ads.tracking.util.EventReporter;
import sdk.crash.report.CrashReporter;

/**
 * <p>Description 上报专用工具类</p>
 */
public class ReportUtils {

    //用于上报广告点击和曝光
    public static void reportLogEvent(int logType, FoxResponseBean.DataBean dataBean, Map<String, String> params) {
        if(dataBean == null){
            return ;
        }
        try {
            // logType=0视图上报，1:点击上报
            String url = "";
            // Any logType other than 0 or 1 leaves url empty, so nothing is sent.
            if (logType == 0) {
                url = dataBean.getReportExposureUrl();
            } else if (logType == 1) {
                url = dataBean.getReportClickUrl();
            }
            if (StringUtil.isEmpty(url)) {
                return;
            }
            FoxBaseLogUtils.d("FoxViewMaidianUtils——>doResponse——>logType:" + logType + "——>url:" + url);

            // params are attached to the request as given, and LoggingCallback ignores the
            // response body.
            HttpClient.request(url).params(params)//传参
                    .execute(new LoggingCallback());
        } catch (Exception e){
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    //用于上报广告点击和曝光
    public static void reportByType(int reportType, int adType, FoxResponseBean.DataBean dataBean, Map<String, String> params) {

        if(dataBean == null){
            return ;
        }
        try {
            // adType=0视图上报，1:点击上报
            String url = "";
            // The URL choice uses adType just as reportLogEvent uses logType. Responses go to
            // ReportCallback instead.
            if (adType == 0) {
                url = dataBean.getReportExposureUrl();
            } else if (adType == 1) {
                url = dataBean.getReportClickUrl();
            }
            if (StringUtil.isEmpty(url)) {
                return;
            }
            FoxBaseLogUtils.d("FoxViewMaidianUtils——>doResponse——>logType:" + adType + "——>url:" + url);

            HttpClient.request(url).params(params)//传参
                    .execute(new ReportCallback());
        } catch (Exception e){
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }


    /**
     * 发送DSM日志
     *
     * @param dsmLogRsp 广告上报参数
     */
    public static void sendDsmLog(int type, Map<String, String> params, FoxBaseSdkDsmLogRspBean dsmLogRsp) {
        try {
            EventReporter er = EventReporter.forType(type);
            // Null params are skipped instead of being passed to the reporter.
            if (params != null) {
                er.putParams(params);
            }
            er.reportDsmLog(dsmLogRsp);
        }catch (Exception e){
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    /**
     * 发送不带DSM参数的日志
     */
    public static void sendLog(int type, Map<String, String> params) {
        try {
            EventReporter er = EventReporter.forType(type);
            if (params != null) {
                er.putParams(params);
            }
            // Casting null selects the reportDsmLog overload taking a FoxBaseSdkDsmLogRspBean, so
            // the log is sent with no DSM data.
            er.reportDsmLog((FoxBaseSdkDsmLogRspBean) null);
        }catch (Exception e){
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }
}
