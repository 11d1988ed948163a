/*
 * TT SDK init callback that sets AdGlobalState.sdkInitialized on success and ignores failures
 * without retrying.
 */
package app.ad.sdk;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.jetbrains.annotations.Nullable;

public final class AdSdkInitCallback implements TTAdSdk.InitCallback {
    @Override
    public void success() {
        AdGlobalState.sdkInitialized = true;
    }

    @Override
    public void fail(int code, @Nullable String msg) {

    }
}
