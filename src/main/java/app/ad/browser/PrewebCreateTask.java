/*
 * Runnable that builds a new FoxBaseSdkWebView from the SDK context and assigns it to
 * FoxSDK.mPreweb, replacing any earlier one.
 */
package app.ad.browser;

import com.mediamain.android.view.base.FoxSDK;
import com.mediamain.android.view.webview.FoxBaseSdkWebView;

import app.sdk.core.SdkCore;

public final class PrewebCreateTask implements Runnable{
        @Override
        public void run() {
            FoxSDK.mPreweb = new FoxBaseSdkWebView(SdkCore.getContext());
        }
    }
