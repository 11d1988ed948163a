// Stand-in for the H5 ad SDK (com.mediamain.android) request type "b" that the app casts a
// request to; the work is done by the app's HttpClient.Request on OkHttp.
package com.mediamain.android.base.a.j;

import app.sdk.core.base.net.HttpClient;

public class b extends HttpClient.Request {
    public b(String url) {
        super(url);
    }
}
