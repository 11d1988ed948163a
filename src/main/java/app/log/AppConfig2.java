package app.log;

import com.garvetix.read.bean.ReadBean;

import app.config.callback.ResultCallback;

import java.util.List;

/**
 * Process-wide state kept in static fields that any code can change.
 */
public class AppConfig2 {

    public static boolean enabled;
    public static ResultCallback session;

    public static String model = "";
    public static String osName = "";
    public static String brand = "";

    public static String token = "";

    public static String status = "0";

    public static int fontSize = 8;


    public static List<ReadBean> readBeans;

    // Toast texts the screens show when a request fails.
    public static String networkError = "网络异常，请稍后重试";
    public static String NETWORK_ERROR = networkError;
    public static String errorMessage = "请求失败，请稍后重试";
    public static String ERROR_MESSAGE = errorMessage;
    public static String loginTip = "请先登录";
}
