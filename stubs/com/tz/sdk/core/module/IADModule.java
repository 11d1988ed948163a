// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
package com.tz.sdk.core.module;

import android.content.Context;

import com.tz.sdk.core.ad.ADModel;
import com.tz.sdk.core.ad.ADType;
import com.tz.sdk.core.engine.ADEngineConfig;
import com.tz.sdk.core.loader.IADLoaderListener;
import com.tz.sdk.core.ui.ADContainer;

import java.util.HashMap;

public interface IADModule<T extends ADModel, L extends IADLoaderListener<T>> {
    ADModuleError init(Context context, ADEngineConfig engineConfig);

    void onConfigChanged(ADEngineConfig config);

    void loadAd(Context context, ADType adType, int count, int width, int height,
                boolean isFullScreenMode, boolean acceptAllSize,
                HashMap<String, Object> params, L listener);

    void buildView(T ad, ADContainer adContainer, L listener);
}
