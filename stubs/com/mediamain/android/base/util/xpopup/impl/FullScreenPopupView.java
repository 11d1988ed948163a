// Stand-in for the full-screen popup the H5 ad SDK (com.mediamain.android) embeds (an XPopup copy).
package com.mediamain.android.base.util.xpopup.impl;

import android.content.Context;

import com.mediamain.android.base.util.xpopup.core.BasePopupView;

public abstract class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }
}
