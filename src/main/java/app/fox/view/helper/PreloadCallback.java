package app.fox.view.helper;

import app.sdk.core.base.net.callback.ResponseCallback;
import app.sdk.core.base.net.model.HttpResponse;

/**
 * 预加载请求回调
 */
public final class PreloadCallback extends ResponseCallback {
    /**
     * Preload responses are not used; the request only warms the page.
     */
    @Override
    public void onSuccess(HttpResponse<String> s) {
    }
}
