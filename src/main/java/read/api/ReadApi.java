/*
 * Builds and sends the read-feature HTTP requests. Each requestX method pairs an endpoint path
 * with the response class to parse into. request prefixes the API base URL, while
 * requestHotWordStat uses the stat base URL instead. Every path ends in send, which stamps the
 * bean with common device, app and auth fields, hands it to a new HttpClient and returns that
 * client so the caller keeps a handle to it.
 */
package read.api;

import com.garvetix.read.bean.ReqBaseBean;
import com.garvetix.read.bean.RespBaseBean;
import com.garvetix.read.bean.model.ReadFinishS2C;
import com.garvetix.read.bean.model.ReadHotWordS2C;
import com.garvetix.read.bean.model.ReadListS2C;
import com.garvetix.read.bean.model.ReadListShortDataS2C;

import java.util.ArrayList;
import java.util.List;

import app.config.ConfigManager;
import app.net.client.Disposable;
import app.net.client.ResultCallback;
import app.net.client.UrlConfig;
import app.net.client.async.HttpClient;
import app.log.DeviceInfo;
import app.log.NetworkUtil;

public class ReadApi {

    public static List<Disposable> pending = new ArrayList<>();

    public static HttpClient requestUserList(ReqBaseBean bean, ResultCallback callback, Object tag) {
        return request("/read/list/user", bean, ReadListShortDataS2C.class, callback, tag);
    }

    public static HttpClient requestReadCount(ReqBaseBean bean, ResultCallback callback, Object tag) {
        return request("/read/count", bean, ReadFinishS2C.class, callback, tag);
    }

    /**
     * Overwrites whatever the caller set on these fields. imei gets the stored device ID and
     * device_id gets the Android ID, while version name, version code, channel and SDK version are
     * fixed constants.
     */
    public static void fillCommonFields(ReqBaseBean bean) {
        bean.imei = AppConfig2.getDeviceId();
        bean.device_id = AppConfig2.getAndroidId();
        bean.app_version_name = "1.2.0";
        bean.app_version_code = 10200;
        bean.network = NetworkUtil.getNetworkType();
        bean.os_version = DeviceInfo.getInstance().getOsVersion();
        bean.pixel = DeviceInfo.getInstance().getScreenInfo();
        bean.brand = DeviceInfo.getInstance().getBrand();
        bean.model = DeviceInfo.getInstance().getModel();
        bean.ts = ConfigManager.getServerTime();
        bean.token = ConfigManager.getToken();
        bean.app_id = AppConfig2.getAppId();
        bean.app_uid = AppConfig2.getAppUid();
        bean.reward_ratio = AppConfig2.getRewardRatio();
        bean.channel = "Common";
        bean.sdk_version = "1.2.0";
    }

    public static HttpClient requestHotWordStat(ReqBaseBean bean, ResultCallback callback, Object tag) {
        return send(UrlConfig.getStatUrl() + "/stat/task", bean, ReadHotWordS2C.class, callback, tag);
    }

    /**
     * action is appended to the API base URL as-is, so it needs a leading slash like the paths
     * used above.
     */
    public static HttpClient request(String action, ReqBaseBean bean, Class clazz, ResultCallback callback, Object tag) {
        return send(UrlConfig.getApiUrl() + action, bean, clazz, callback, tag);
    }

    public static HttpClient requestReward(ReqBaseBean bean, ResultCallback callback, Object tag) {//领取奖励
        return request("/reward", bean, RespBaseBean.class, callback, tag);
    }

    public static HttpClient requestHotWord(ReqBaseBean bean, ResultCallback callback, Object tag) {//获取热词
        return request("/read/hotword", bean, ReadHotWordS2C.class, callback, tag);
    }

    public static HttpClient requestReadListConf(ReqBaseBean bean, ResultCallback callback, Object tag) {
        return request("/read/list/conf", bean, ReadListS2C.class, callback, tag);
    }

    /**
     * The caller's bean is changed in place before sending, so reusing one bean across requests
     * refreshes its timestamp and token each time.
     */
    public static HttpClient send(String url, ReqBaseBean bean, Class clazz, ResultCallback callback, Object tag) {
        fillCommonFields(bean);
        HttpClient client = new HttpClient();
        client.send(url, bean, callback, clazz, tag);
        return client;
    }

}
