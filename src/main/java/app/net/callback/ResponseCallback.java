/*
 * Callback contract with separate success and error handlers, each receiving JSON data.
 */
package app.net.callback;

import org.json.JSONObject;

public interface ResponseCallback {
    void onResponse(int totals, String status, JSONObject data);
    void onError(int code, String msg, JSONObject errData);
}
