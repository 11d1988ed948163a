// Stand-in for the BD ad mediation SDK (com.dorvanor): only the members this app calls.
// A splash adapter the SDK loads by class name.
package com.dorvanor.base.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.dorvanor.base.CommonAdParam;

public interface ISplashAd {
    void loadAd(Context context, ViewGroup viewGroup, CommonAdParam commonAdParam, SplashAdListener adListener);
}
