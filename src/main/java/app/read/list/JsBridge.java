/*
 * Exposes methods to page JavaScript and turns its messages into Handler messages. postMessage
 * parses a JSON object and reads funcName and handle. For the page-stay functions it fills a
 * PageStayData and posts it as what 101. For getConf and unknown names it builds an
 * onMessageReceive script through sendCallbackToWeb and posts that string as what 102.
 * ReadDetailHandler consumes both codes, and url goes back to the page as the third argument of
 * getConf replies.
 */
package app.read.list;

import web.page.stay.data.PageStayData;

import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import app.log.DebugLog;

import com.google.gson.Gson;

import java.util.Map;

public class JsBridge {

    public Handler sendHandler;
    public String url;

    public JsBridge(Handler handler, String url) {
        this.sendHandler = handler;
        this.url = url;
    }

    @JavascriptInterface
    public void useNewReadLogic() {
    }

    @JavascriptInterface
    public void log(String msg) {
        DebugLog.info("xmRead", "=====================js log:" + msg);
    }

    @JavascriptInterface
    public void transData(String data) {
        DebugLog.error("read", "=====================js transData:" + data);
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // Null becomes the bare word null, but the result is placed between quotes, so the page
        // receives the text 'null' and not a JavaScript null.
        if (value == null) {
            return "null";
        }
        // Backslashes are doubled first so the backslashes added for quotes and newlines are not
        // doubled again; for example a'b becomes a\'b.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Builds an onMessageReceive call and posts it to the handler, which evaluates it in the web view.
     */
    public final void sendCallbackToWeb( String handle, String res, String err) {
        // Example: handle h1 with an empty result and error text x produces
        // onMessageReceive('h1','','x').
        String js = "onMessageReceive" + "('"
                + escapeJs(handle) + "','"
                + escapeJs(res) + "','"
                + escapeJs(err) + "')";

        final Message msgTmp = Message.obtain();
        msgTmp.obj = js;
        msgTmp.what = 102;
        sendHandler.sendMessage(msgTmp);
    }

    /**
     * Entry point for messages posted by the page's JavaScript.
     */
    @JavascriptInterface
    public void postMessage(String json) {
        DebugLog.info("read","=====================js postMessage:" + json);


        Gson gson = new Gson();
        // Gson parses JSON numbers inside a raw Map as Double, which is why each branch below
        // casts to double before narrowing to int.
        Map map = gson.fromJson(json, Map.class);

        // A missing funcName leaves null here, and the equals call below then throws, so every
        // message must name a function.
        String funcName = (String)map.get("funcName");
        String handle = (String)map.get("handle");

        // A new object is built per message, and only the field matching funcName is set on it.
        PageStayData pageStayData = new PageStayData();

        if(funcName.equals("stayPageType")) {
            DebugLog.info("read","=====================js postMessage stayPageType");
            try {
                // A missing or non-numeric value makes this cast throw; the exception is logged
                // and the data is still posted with that field unset. The int cast truncates, so
                // 2.9 becomes 2.
                double type = (double)map.get("type");
                pageStayData.pageType = (int) type;

            } catch (Exception e) {
                DebugLog.info("read","=====================js postMessage stayPageType Exception:" + e.getMessage());
            }
        } else if(funcName.equals("stayTime")) {
            DebugLog.info("read","=====================js postMessage stayTime");
            try {
                double time = (double)map.get("seconds");
                pageStayData.stayTime = (int) time;

            } catch (Exception e) {
                DebugLog.info("read","=====================js postMessage stayPageType Exception:" + e.getMessage());
            }
        } else if(funcName.equals("scrolledY")) {
            DebugLog.info("read","=====================js postMessage scrolledY");
            try {
                double scroll = (double)map.get("y");
                pageStayData.scrollY = (int) scroll;

            } catch (Exception e) {
                DebugLog.info("read","=====================js postMessage stayPageType Exception:" + e.getMessage());
            }
        } else if(funcName.equals("urlChanged")) {
            DebugLog.info("read","=====================js postMessage pageReload");
            try {
                pageStayData.reload = 1;

            } catch (Exception e) {
                DebugLog.info("read","=====================js postMessage stayPageType Exception:" + e.getMessage());
            }
        } else if(funcName.equals("getConf")) {
            DebugLog.info("read","=====================js postMessage getConf");

            // The stored url goes back in the error slot with an empty result, and nothing is
            // posted as 101.
            sendCallbackToWeb( handle, "", url);
            return;
        } else {

            // Unknown function names are still answered, with an empty result and error, so the
            // page's handle gets a reply.
            sendCallbackToWeb( handle, "", "");
            return;
        }

        DebugLog.info("read","=====================js postMessage2:" + pageStayData.toString());

        final Message msgTmp = Message.obtain();
        msgTmp.obj = pageStayData;
        msgTmp.what = 101;
        sendHandler.sendMessage(msgTmp);
    }


}
