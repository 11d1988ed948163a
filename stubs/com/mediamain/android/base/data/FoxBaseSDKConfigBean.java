// Stand-in for the H5 ad SDK (com.mediamain.android) config answer kept in its preferences under
// "tuia_sdk_config": the ad show type (1 = a, 2 = b), overall and per slot.
package com.mediamain.android.base.data;

import java.io.Serializable;
import java.util.Map;

public class FoxBaseSDKConfigBean implements Serializable {
    public static class DataBean implements Serializable {
        private int showType;
        private Map<String, Integer> showTypeSlotMap;

        public int getShowType() {
            return showType;
        }

        public Map<String, Integer> getShowTypeSlotMap() {
            return showTypeSlotMap;
        }
    }
}
