/*
 * Holds the string names of tracking events and actions and turns an (event, action) pair into a
 * numeric code from the matching tracking enum. Each ad format has its own mapper, and each mapper
 * knows only some events. Splash is known under launch and backendChange, feed and insert under
 * autoSign, and reward under autoSign and redpacket. Any other pair yields 0. buildReportParams
 * separately assembles the common app and device fields sent with a report.
 */
package app.tracking;

import android.content.Context;

import com.jallenia.tracking.enums.AutoSignActionEnum;
import com.jallenia.tracking.enums.BackendChangeActionEnum;
import com.jallenia.tracking.enums.LaunchActionEnum;
import com.jallenia.tracking.enums.RedpacketActionEnum;

import java.util.HashMap;

import app.analytics.AppVersion;
import app.util.DeviceInfo;

/**
 * The constants are public static but not final, so any code can reassign them. The mappers
 * compare actions against the current field values, while their switch case labels are fixed
 * literals.
 */
public class TrackingEventMapper {
    // region 事件常量
    // 事件类型
    public static String launch = "launch";
    public static String system = "system";
    public static String click = "click";
    public static String backendChange = "backendChange";
    public static String autoSign = "autoSign";
    public static String redpacket = "redpacket";
    public static String doubleDialog = "doubleDialog";
    // The same values under the names most callers use.
    public static String launchCategory = launch;
    public static String systemAction = system;
    public static String clickAction = click;
    public static String backendChangeCategory = backendChange;
    public static String autoSignCategory = autoSign;
    public static String redpacketCategory = redpacket;
    public static String doubleDialogCategory = doubleDialog;

    /**
     * Splash action names, which getSplashActionCode compares with equals against its second
     * argument.
     */
    public static String splashRequest = "splashRequest";
    public static String splashClick = "splashClick";
    public static String splashSkip = "splashSkip";
    public static String splashShow = "splashShow";
    public static String splashError = "splashError";

    /**
     * Feed action names, which getFeedActionCode accepts only with the autoSign event.
     */
    public static String feedRequest = "feedRequest";
    public static String feedShow = "feedShow";
    public static String feedClick = "feedClick";
    public static String feedError = "feedError";
    public static String feedClose = "feedClose";

    /**
     * Reward action names; the same names map to different enums under autoSign and redpacket.
     */
    public static String rewardRequest = "rewardRequest";
    public static String rewardShow = "rewardShow";
    public static String rewardClick = "rewardClick";
    public static String rewardSkip = "rewardSkip";
    public static String rewardSuccess = "rewardSuccess";
    public static String rewardError = "rewardError";
    public static String rewardClose = "rewardClose";

    /**
     * Insert action names, which getInsertActionCode recognizes only under autoSign.
     */
    public static String insertRequest = "insertRequest";
    public static String insertShow = "insertShow";
    public static String insertClick = "insertClick";
    public static String insertError = "insertError";
    public static String insertClose = "insertClose";

    /**
     * Builds a new mutable map on each call, so callers may add or override keys. app must be
     * non-null because its content resolver supplies the device token.
     */
    public static HashMap<String, String> buildReportParams(
            Context app,
            String originAppId
    ) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", originAppId);                        // 应用ID
        params.put("channel", AppVersion.channel);               // 渠道
        params.put("version", AppVersion.versionName);           // 版本名
        params.put("realChannel", DeviceInfo.getDeviceType());             // 真实渠道
        params.put("deviceToken", DeviceInfo.getAndroidId(app.getContentResolver())); // 设备Token
        params.put("androidVersion", DeviceInfo.getOsVersion());      // Android 版本
        params.put("model", DeviceInfo.getDeviceModel());                  // 机型
        // These two keys get the same fixed values on every report, so callers needing other
        // values must overwrite them.
        params.put("isAd", "0");                // 是否广告
        params.put("actionType", "1");          // 行为类型
        return params;
    }
    /**
     * 开屏 Action 码映射
     * @param event 事件名称
     * @param action 事件动作
     * @return 对应的 Action 码
     */
    public static int getSplashActionCode(String event, String action) {
        // A string switch throws NullPointerException on a null event. action is dereferenced only
        // after an event case matches, so a null action with an unknown event returns 0. Example:
        // (launch, splashShow) gives LaunchActionEnum.splashShow's code, while (launch, feedShow)
        // gives 0.
        switch (event) {
            case "launch":
                if (action.equals(splashRequest)) {
                    return LaunchActionEnum.splashRequest.getCode();
                }else if (action.equals(splashClick)){
                    return LaunchActionEnum.splashClick.getCode();
                }else if (action.equals(splashError)){
                    return LaunchActionEnum.splashError.getCode();
                }else if (action.equals(splashShow)){
                    return LaunchActionEnum.splashShow.getCode();
                }else if (action.equals(splashSkip)){
                    return LaunchActionEnum.splashSkip.getCode();
                }
                // An unknown action under launch returns 0 here rather than falling into the next
                // case.
                return 0;

            // Same actions as launch, but the codes come from BackendChangeActionEnum; an
            // unmatched action falls through to default and still returns 0.
            case "backendChange":
                if (action.equals(splashRequest)) {
                    return BackendChangeActionEnum.splashRequest.getCode();
                }else if (action.equals(splashClick)){
                    return BackendChangeActionEnum.splashClick.getCode();
                }else if (action.equals(splashError)){
                    return BackendChangeActionEnum.splashError.getCode();
                }else if (action.equals(splashShow)){
                    return BackendChangeActionEnum.splashShow.getCode();
                }else if (action.equals(splashSkip)){
                    return BackendChangeActionEnum.splashSkip.getCode();
                }
            default:
                return 0; // 未知事件或动作
        }
    }

    /**
     * 信息流 Action 码映射
     * @param event 事件名称
     * @param action 事件动作
     * @return 对应的 Action 码
     */
    public static int getFeedActionCode(String event, String action) {
        // Only autoSign is handled, so a feed action under launch or redpacket returns 0. A null
        // event throws, and a null action throws once autoSign matches.
        switch (event) {
            case "autoSign":
                if (action.equals(feedRequest)) {
                    return AutoSignActionEnum.feedRequest.getCode();
                }else if (action.equals(feedClick)){
                    return AutoSignActionEnum.feedClick.getCode();
                }else if (action.equals(feedError)){
                    return AutoSignActionEnum.feedError.getCode();
                }else if (action.equals(feedClose)){
                    return AutoSignActionEnum.feedClose.getCode();
                }else if (action.equals(feedShow)){
                    return AutoSignActionEnum.feedShow.getCode();
                }
                return 0;

            default:
                return 0; // 未知事件或动作
        }
    }

    /**
     * 插屏 Action 码映射
     * @param event 事件名称
     * @param action 事件动作
     * @return 对应的 Action 码
     */
    public static int getInsertActionCode(String event, String action) {
        // Works like the feed mapper with insert actions and AutoSignActionEnum codes. For
        // example, (autoSign, insertClose) returns AutoSignActionEnum.insertClose's code and
        // (autoSign, feedClose) returns 0.
        switch (event) {
            case "autoSign":
                if (action.equals(insertRequest)) {
                    return AutoSignActionEnum.insertRequest.getCode();
                }else if (action.equals(insertClick)){
                    return AutoSignActionEnum.insertClick.getCode();
                }else if (action.equals(insertClose)){
                    return AutoSignActionEnum.insertClose.getCode();
                }else if (action.equals(insertError)){
                    return AutoSignActionEnum.insertError.getCode();
                }else if (action.equals(insertShow)){
                    return AutoSignActionEnum.insertShow.getCode();
                }
                return 0;

            default:
                return 0; // 未知事件或动作
        }
    }

    /**
     * 激励视频 Action 码映射
     * @param event 事件名称
     * @param action 事件动作
     * @return 对应的 Action 码
     */
    public static int getRewardActionCode(String event, String action) {
        // Reward actions are known under two events, each backed by its own enum. So (autoSign,
        // rewardSuccess) and (redpacket, rewardSuccess) look up different enum constants.
        switch (event) {
            case "autoSign":
                if (action.equals(rewardClick)) {
                    return AutoSignActionEnum.rewardClick.getCode();
                }else if (action.equals(rewardClose)){
                    return AutoSignActionEnum.rewardClose.getCode();
                }else if (action.equals(rewardError)){
                    return AutoSignActionEnum.rewardError.getCode();
                }else if (action.equals(rewardRequest)){
                    return AutoSignActionEnum.rewardRequest.getCode();
                }else if (action.equals(rewardShow)){
                    return AutoSignActionEnum.rewardShow.getCode();
                }else if (action.equals(rewardSkip)){
                    return AutoSignActionEnum.rewardSkip.getCode();
                }else if (action.equals(rewardSuccess)){
                    return AutoSignActionEnum.rewardSuccess.getCode();
                }
                // An unmatched action under autoSign returns 0 here without checking the redpacket
                // branch.
                return 0;

            case "redpacket":
                if (action.equals(rewardClick)) {
                    return RedpacketActionEnum.rewardClick.getCode();
                }else if (action.equals(rewardClose)){
                    return RedpacketActionEnum.rewardClose.getCode();
                }else if (action.equals(rewardError)){
                    return RedpacketActionEnum.rewardError.getCode();
                }else if (action.equals(rewardRequest)){
                    return RedpacketActionEnum.rewardRequest.getCode();
                }else if (action.equals(rewardShow)){
                    return RedpacketActionEnum.rewardShow.getCode();
                }else if (action.equals(rewardSkip)){
                    return RedpacketActionEnum.rewardSkip.getCode();
                }else if (action.equals(rewardSuccess)){
                    return RedpacketActionEnum.rewardSuccess.getCode();
                }
                return 0;

            default:
                return 0; // 未知事件或动作
        }
    }
    // endregion
}
