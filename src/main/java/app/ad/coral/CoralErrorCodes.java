/*
 * The static block adds the request-check messages to the inherited codeMap. The one-argument
 * constructor calls getDescription while message is still null, so it takes the superclass text
 * for that code. The two-argument constructor keeps the message it is given.
 */
package app.ad.coral;

import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.ad.ADSource;

/**
 * Coral request errors. Codes 300-313 come from the request checks in AdRequest and
 * CoralTypeBase; other codes come from the ad SDK with their own message.
 */
public class CoralErrorCodes extends ADError {
    static {
        // There is no entry for 307.
        codeMap.put(300, "未获取到广告位配置");
        codeMap.put(301, "不支持的广告类型");
        codeMap.put(302, "Banner广告需要Activity上下文");
        codeMap.put(303, "广告请求数据为空");
        codeMap.put(304, "广告宽高不能小于0");
        codeMap.put(305, "广告数量不能小于1");
        codeMap.put(306, "广告配置参数错误");
        codeMap.put(308, "广告监听类型与广告类型不匹配");
        codeMap.put(309, "video_auto_play参数错误");
        codeMap.put(310, "banner_container_viewgroup参数错误");
        codeMap.put(311, "banner_refresh_time参数错误");
        codeMap.put(312, "banner_refresh_time取值30~120或0");
        codeMap.put(313, "exclude_installed_package参数错误");
    }

    public final String message;

    public CoralErrorCodes(int code) {
        super(code, ADSource.CORAL.getName());
        this.message = getDescription();
    }

    public CoralErrorCodes(int code, String message) {
        super(code, ADSource.CORAL.getName());
        this.message = message;
    }

    @Override
    public String getDescription() {
        // A null message falls back to the superclass text. For example, new CoralErrorCodes(305,
        // null) reports whatever ADError gives for 305.
        return message != null ? message : super.getDescription();
    }
}
