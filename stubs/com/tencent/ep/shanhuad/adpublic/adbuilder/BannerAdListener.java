// Stand-in for the Coral (ShanHu) ad SDK, com.tencent.ep.shanhuad: only the members this app calls.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import android.view.View;

import com.tencent.ep.shanhuad.adpublic.ADError;

public interface BannerAdListener {
    void onAdError(ADError error);

    void onADLoaded(View view);

    void onADClicked();

    void onADShow();

    void onClose();
}
