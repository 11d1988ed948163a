// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
// A FrameLayout for layouts; setAdModel() lets the ad's module bind the ad to this container.
package com.tz.sdk.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tz.sdk.core.ad.ADModel;
import com.tz.sdk.core.engine.ADEngine;
import com.tz.sdk.core.module.IADModule;

@SuppressWarnings("unchecked")
public class ADContainer extends FrameLayout {
    private ADModel adModel;

    public ADContainer(Context context) {
        super(context);
    }

    public ADContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ADContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdModel(ADModel adModel) {
        this.adModel = adModel;
        if (adModel == null || adModel.getAdSource() == null) {
            return;
        }
        IADModule module = ADEngine.getInstance(getContext()).getModule(adModel.getAdSource());
        if (module != null) {
            module.buildView(adModel, this, null);
        }
    }

    public ADModel getAdModel() {
        return adModel;
    }
}
