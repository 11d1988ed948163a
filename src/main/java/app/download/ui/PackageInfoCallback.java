/*
 * Turns the HTTP response for package info into a FoxPackageBaen and passes it to
 * ApkUpdater.setPackageBean; every failure passes null instead.
 */
package app.download.ui;

import com.mediamain.android.base.util.f;
import com.mediamain.android.view.bean.FoxPackageBaen;

import app.sdk.core.base.net.callback.ResponseCallback;
import app.sdk.core.base.net.model.HttpResponse;
import sdk.crash.report.CrashReporter;
import app.fox.view.helper.JsonUtils;

public class PackageInfoCallback extends ResponseCallback {
    private final ApkUpdater jsBridgeHost;

    public PackageInfoCallback(ApkUpdater host) {
        this.jsBridgeHost = host;
    }

    @Override
    public void onSuccess(HttpResponse<String> response) {
        try {
            // Null is passed when the response is null, when f.ā returns true for its data, when
            // parsing yields null, or when anything throws. Only a parsed bean is ever stored.
            if (response != null && !f.ā(response.getData())){
                FoxPackageBaen bean = JsonUtils.fromJson(response.getData(), FoxPackageBaen.class);
                if(bean != null){
                    ApkUpdater.setPackageBean(jsBridgeHost, bean);
                }else {
                    ApkUpdater.setPackageBean(jsBridgeHost, null);
                }
            }else {
                ApkUpdater.setPackageBean(jsBridgeHost, null);
            }
        }catch (Exception e){
            CrashReporter.reportCrash(e);
            ApkUpdater.setPackageBean(jsBridgeHost, null);
        }
    }

    @Override
    public void onError(HttpResponse<String> response) {
        super.onError(response);
        // HTTP errors pass null once the base class has handled the response.
        ApkUpdater.setPackageBean(jsBridgeHost, null);
    }
}
