// Stand-in for the H5 ad SDK (com.mediamain.android) page of a popup opened without an Ad: a
// landing link opens in FoxActivity, a close dismisses the popup.
package com.mediamain.android.nativead;

import android.app.Activity;

import com.mediamain.android.base.config.FoxSDKType;
import com.mediamain.android.base.util.xpopup.core.BasePopupView;
import com.mediamain.android.view.FoxActivity;

public class PopupActivityController {
    private final Activity activity;
    private final String key;
    private BasePopupView popup;

    public PopupActivityController(Activity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    public void setPopup(BasePopupView popup) {
        this.popup = popup;
    }

    public void jump2Land(String url) {
        FoxActivity.oĀ00000o(activity, key, url, FoxSDKType.FLOATING_WEB_AD.getCode());
    }

    public void popupClose() {
        if (popup != null) popup.OOoć000OOoهć();
    }
}
