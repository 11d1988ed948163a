/*
 * Maps an ad slot id to a show type of "a" or "b", or "0" when no type applies, using the SDK
 * config JSON cached in shared preferences. An empty slot id, missing config or any exception
 * gives "0".
 */
package ads.tracking.util;

import sdk.crash.report.CrashReporter;

import com.mediamain.android.base.data.FoxBaseSDKConfigBean;
import com.mediamain.android.base.util.CommonUtils;
import com.mediamain.android.base.util.FoxBaseSPUtils;

import java.util.Map;

public class SlotTypeUtils {
    /**
     * A slot's entry in showTypeSlotMap wins over the global showType: 1 gives "a", 2 gives "b",
     * and any other value or null gives "0". Slots absent from the map, or a missing or empty map,
     * fall back to the global showType with the same mapping. Example: with map {"s1":2} and
     * showType 1, "s1" gives "b" and "s2" gives "a".
     */
    public static String getSlotType(String slotId) {
        if (CommonUtils.isEmpty(slotId)) {
            return "0";
        }
        String slotType = "0";
        try {
            // The config is read and parsed again on each call. A parse failure reaches the catch
            // below and yields "0".
            FoxBaseSDKConfigBean.DataBean dataBean = CrashSigner.fromJson(FoxBaseSPUtils.getInstance().getString("tuia_sdk_config", ""), FoxBaseSDKConfigBean.DataBean.class);
            if (dataBean == null) {
                return "0";
            }
            Map<String, Integer> showTypeSlotMap = dataBean.getShowTypeSlotMap();
            if (showTypeSlotMap != null && !showTypeSlotMap.isEmpty()) {
                if (showTypeSlotMap.containsKey(slotId)) {
                    Integer num = showTypeSlotMap.get(slotId);
                    if (num == null) {
                        return "0";
                    }
                    if (num.intValue() == 1) {
                        return "a";
                    }
                    if (num.intValue() == 2) {
                        return "b";
                    }
                    return "0";
                } else if (dataBean.getShowType() == 1) {
                    return "a";
                } else {
                    if (dataBean.getShowType() == 2) {
                        return "b";
                    }
                }
                return "0";
            }
            if (dataBean.getShowType() == 1) {
                return "a";
            }
            if (dataBean.getShowType() == 2) {
                return "b";
            }
            return "0";
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
            return slotType;
        }
    }
}
