// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
// Collects the request and hands it to the started module of the chosen source.
package com.tz.sdk.core.loader;

import android.content.Context;

import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.ad.ADType;
import com.tz.sdk.core.engine.ADEngine;
import com.tz.sdk.core.module.IADModule;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class ADLoader {
    private final Context context;
    private ADType adType;
    private ADSource source;
    private int count = 1;
    private int width;
    private int height;
    private boolean reward;
    private HashMap<String, Object> params;

    public ADLoader(Context context) {
        this.context = context;
    }

    public ADLoader get(ADType adType) {
        this.adType = adType;
        return this;
    }

    public ADLoader from(ADSource source) {
        this.source = source;
        return this;
    }

    public ADLoader count(int count) {
        this.count = count;
        return this;
    }

    public ADLoader size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** A reward request runs as a task (full-screen mode). */
    public ADLoader reward(boolean reward) {
        this.reward = reward;
        return this;
    }

    public ADLoader with(HashMap<String, Object> params) {
        this.params = params;
        return this;
    }

    public void load(IADLoaderListener listener) {
        IADModule module = source == null ? null : ADEngine.getInstance(context).getModule(source);
        if (module == null) {
            if (listener != null) {
                listener.onAdFailed(new ADError(ADError.Type.AD_DATA_NULL, source == null ? null : source.getName()));
            }
            return;
        }
        module.loadAd(context, adType, count, width, height, reward, true, params, listener);
    }
}
