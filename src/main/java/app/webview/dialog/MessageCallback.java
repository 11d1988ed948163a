package app.webview.dialog;

/**
 * 消息回调接口
 * 用于实现 WebDialogFragment 与调用者之间的通信
 */

public interface MessageCallback {

    void deliver(String callbackType, String callbackMessage);

}
