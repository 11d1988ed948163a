/*
 * Turns the HTTP response of a package request into a FoxPackageBaen and hands it to
 * FoxBrowserLayout through oĀ00000o. Success, an unusable body, a parse exception and a request
 * error all end in that call. It passes null in every case except a successfully parsed bean.
 */
package app.ad.browser;

import com.mediamain.android.base.util.f;
import com.mediamain.android.view.FoxBrowserLayout;
import com.mediamain.android.view.bean.FoxPackageBaen;

import app.fox.view.helper.JsonUtils;
import app.sdk.core.base.net.callback.ResponseCallback;
import app.sdk.core.base.net.model.HttpResponse;
import sdk.crash.report.CrashReporter;

public class BrowserPackageCallback extends ResponseCallback {
    public final FoxBrowserLayout browserLayout;

    public BrowserPackageCallback(FoxBrowserLayout fBrowserLayout) {
        this.browserLayout = fBrowserLayout;
    }

    @Override
    public void onSuccess(HttpResponse<String> httpResponse) {
        try {
            FoxPackageBaen foxPackageBaen;
            // No parsing is tried when the response is null or when f.ā returns true for its body.
            if (httpResponse == null || f.ā(httpResponse.getBody())) {
                foxPackageBaen = null;
            } else {
                foxPackageBaen = JsonUtils.fromJson(httpResponse.getBody(), FoxPackageBaen.class);
            }
            if (foxPackageBaen != null) {
                FoxBrowserLayout.oĀ00000o(this.browserLayout, foxPackageBaen);
            } else {
                // The cast picks the FoxPackageBaen overload of oĀ00000o; the layout also has a
                // String overload, so a bare null would be ambiguous.
                FoxBrowserLayout.oĀ00000o(this.browserLayout, (FoxPackageBaen) null);
            }
        } catch (Exception e) {
            // Even if parsing or the layout call itself throws, the layout still receives a null
            // bean after the crash report.
            CrashReporter.reportCrash(e);
            FoxBrowserLayout.oĀ00000o(this.browserLayout, (FoxPackageBaen) null);
        }
    }

    @Override
    public void onError(HttpResponse<String> httpResponse) {
        super.onError(httpResponse);
        // ResponseCallback's own error handling runs first, then the layout gets null just as for
        // an unusable body.
        FoxBrowserLayout.oĀ00000o(this.browserLayout, (FoxPackageBaen) null);
    }
}
