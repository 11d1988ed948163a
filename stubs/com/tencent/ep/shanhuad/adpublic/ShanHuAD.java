// Stand-in for the Coral (ShanHu) ad SDK, com.tencent.ep.shanhuad: only the members this app calls.
// init() keeps the browser listener that clicked download ads open; reports are kept in memory.
package com.tencent.ep.shanhuad.adpublic;

import android.content.Context;

import com.tencent.qqpim.discovery.AdDisplayModel;

import java.util.ArrayList;
import java.util.List;

public final class ShanHuAD {
    private static Context context;
    private static H5BrowserListener browserListener;
    private static final List<String> reports = new ArrayList<>();

    private ShanHuAD() {
    }

    public static void init(Context context, H5BrowserListener listener, int productId) {
        ShanHuAD.context = context;
        ShanHuAD.browserListener = listener;
    }

    public static H5BrowserListener getBrowserListener() {
        return browserListener;
    }

    public static void reportStartDownload(AdDisplayModel model) {
        report("startDownload", model);
    }

    public static void reportDownloadFinish(AdDisplayModel model) {
        report("downloadFinish", model);
    }

    public static void reportInstalled(AdDisplayModel model) {
        report("installed", model);
    }

    public static void reportActive(AdDisplayModel model) {
        report("active", model);
    }

    private static synchronized void report(String what, AdDisplayModel model) {
        reports.add(what + ":" + (model == null ? "" : model.packageName));
    }
}
