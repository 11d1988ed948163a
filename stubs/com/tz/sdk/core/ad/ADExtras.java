// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
// Extra request parameters, set through with().
package com.tz.sdk.core.ad;

import java.util.HashMap;

public class ADExtras {
    public HashMap<String, Object> mExtras;

    public Object with(HashMap tMap) {
        if (tMap != null) {
            if (mExtras == null) {
                mExtras = new HashMap<>();
            }
            mExtras.putAll(tMap);
        }
        return this;
    }

    public Object with(String key, Object value) {
        if (mExtras == null) {
            mExtras = new HashMap<>();
        }
        mExtras.put(key, value);
        return this;
    }
}
