/*
 * Helpers that check ad URLs for the "preloading=1" and "activity/index?" markers, hand preload
 * URLs to FoxBrowserLayout, fire a background preload request and report a click on an activity
 * page through EventReporter. Each method other than preloadUrl sends exceptions to CrashReporter,
 * so callers get false or nothing on failure.
 */
package app.fox.view.helper;

import com.mediamain.android.base.util.StringUtil;
import com.mediamain.android.view.FoxBrowserLayout;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import app.sdk.core.base.net.HttpClient;
import ads.tracking.util.EventReporter;
import sdk.crash.report.CrashReporter;

/**
 * <p>Description 预加载Url工具类</p>
 */
public class PreloadUrlUtils {

    public static void preloadUrl(String referer, String url, int bgColor) {
        // Only URLs carrying the preloading=1 flag go to the browser preloader; others are
        // ignored.
        if (!StringUtil.isEmpty(url) && url.contains("preloading=1")) {
            FoxBrowserLayout.preLoadUrl(url, referer, bgColor);
        }
    }

    public static boolean isPreloadUrl(String url){

        boolean isPreloadUrl = false ;

        try {
            if(!StringUtil.isEmpty(url)){
                isPreloadUrl = url.contains("preloading=1");
            }
        } catch (Exception e){
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }

        return isPreloadUrl ;
    }

    public static boolean isActivityUrl(String url){

        boolean isActivityUrl = false ;

        try {
            if(!StringUtil.isEmpty(url)){
                try {
                    // The URL is decoded first so an encoded marker such as activity%2Findex%3F
                    // still matches. If decoding fails, the raw URL is checked.
                    url = URLDecoder.decode(url, "UTF-8");
                }catch (Exception e){
                    CrashReporter.reportCrash(e);
                }
                isActivityUrl = url.contains("activity/index?");
            }
        } catch (Exception e){
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }

        return isActivityUrl ;
    }

    public static void reportActivityClick(String url, String srcUrl) {
        try {
            // actId and actMd are read from the clicked url, while the request goes to srcUrl.
            String actId = StringUtil.getUrlParam(url, "actId");
            String actMd = StringUtil.getUrlParam(url, "actMd");

            srcUrl = URLDecoder.decode(srcUrl, "UTF-8");
            int i = srcUrl.indexOf("?");
            int length = srcUrl.length();
            srcUrl = srcUrl.substring(i, length);

            Map<String, String> map = new HashMap<>();
            map.put("operateType", "4");
            // Parameters already present in the source query are not added a second time.
            if(!srcUrl.contains("actId")){
                map.put("actId", actId);
            }

            if(!srcUrl.contains("actMd")){
                map.put("actMd", actMd);
            }
            EventReporter er = EventReporter.forType(0);
            er.sendGetRequest(map, srcUrl);
        } catch (Exception e){
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    public static void preloadActivity(String url, String from){

        if(StringUtil.isEmpty(url)){
            return ;
        }

        try {
            // Adds actloading=1 next to the existing flag, so "x?preloading=1" becomes
            // "x?preloading=1&actloading=1". URLs without the flag are requested unchanged.
            url = url.replace("preloading=1", "preloading=1&actloading=1");
            HttpClient.request(url)
                    .execute(new PreloadCallback());
        } catch (Exception e){
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }
}
