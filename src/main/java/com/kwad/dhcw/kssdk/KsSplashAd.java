/*
 * Loads a splash screen ad through KsAdSDK and places its view into the caller's container. loadAd
 * hides the caller's skip view, sets up the SDK and requests an ad for the numeric position. On
 * success it reports onAdSuccess, builds the ad view with an interaction listener that maps SDK
 * events onto SplashAdListener, and swaps that view into the container. Any exception thrown while
 * loadAd runs, including a non-numeric position, is reported as error code 0 with an empty message
 * instead of propagating.
 */
package com.kwad.dhcw.kssdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.dorvanor.base.CommonAdParam;
import com.dorvanor.base.splash.ISplashAd;
import com.dorvanor.base.splash.SplashAdListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * 开屏广告
 */
@Keep
public class KsSplashAd implements ISplashAd {
    @Keep
    @Override
    public void loadAd(final Context context, final ViewGroup viewGroup, final CommonAdParam commonAdParam, final SplashAdListener adListener) {
        try{
            // The caller's skip view is hidden; a null skip view would throw here and end up in
            // the catch below.
            commonAdParam.getSkipView().setVisibility(View.GONE);
            AdSdkInitializer.init(context, commonAdParam.getAppId());
            KsScene scene = new KsScene.Builder(Long.valueOf(commonAdParam.getAdPosition())).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int errorCode, String msg) {
                    // adListener may be null; every callback checks it, so a load without a
                    // listener still places the view.
                    if (adListener != null) {
                        adListener.onAdError(errorCode, msg);
                    }
                }

                @Override
                public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {
                    // A null ad is reported with the same code 0 and empty message as the catch
                    // block, so the caller cannot tell these cases apart by the arguments.
                    if (splashScreenAd == null) {
                        if (adListener != null) {
                            adListener.onAdError(0, "");
                        }
                        return;
                    }
                    // onAdSuccess fires before the view is built or added, so the caller hears of
                    // success before anything is shown.
                    if (adListener != null) {
                        adListener.onAdSuccess();
                    }
                    View splashView = splashScreenAd.getView(context, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            if (adListener != null) {
                                adListener.onAdClick();
                            }
                        }

                        @Override
                        public void onAdShowStart() {
                            if (adListener != null) {
                                adListener.onAdShow();
                            }
                        }

                        // Both a normal end and a skip below are reported as onAdClose, so the
                        // caller gets the same close signal either way.
                        @Override
                        public void onAdShowEnd() {
                            if (adListener != null) {
                                adListener.onAdClose();
                            }
                        }

                        @Override
                        public void onAdShowError(int i, String s) {
                            if (adListener != null) {
                                adListener.onAdError(i, s);
                            }
                        }

                        @Override
                        public void onSkippedAd() {
                            if (adListener != null) {
                                adListener.onAdClose();
                            }
                        }
                    });
                    // Clearing the container first leaves the splash view as its only child.
                    viewGroup.removeAllViews();
                    viewGroup.addView(splashView);
                }
            });
        }catch (Throwable throwable){
            if (adListener != null) {
                adListener.onAdError(0, "");
            }
        }
    }

}
