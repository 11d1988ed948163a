/*
 * Static helpers that forward each download lifecycle event (start, finished, installed,
 * activated) to the ad SDK's report calls. They also keep a per-package AppRetainModel record
 * through the retain utilities. Records are keyed by package name: download and install each write
 * a newly built record, while activation only updates one already stored.
 */
package app.coral.h5;

import com.google.gson.Gson;
import com.tencent.ep.shanhuad.adpublic.ShanHuAD;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tmsdk.module.coin.AppRetainModel;
import com.tmsdk.module.coin.AppRetainSpUtil;
import com.tmsdk.module.coin.AppRetainUtil;
import com.tz.sdk.core.utils.LogUtil;

/**
 * 下载埋点代理。
 */
public class CoralReportProxy {

    /**
     * Shared Gson instance used to parse the stored retain record in reportActivated.
     */
    public static Gson gson = new Gson();

    public static void reportActivated(AdMetaInfo meta, AdDisplayModel model){
        ShanHuAD.reportActive(model);

        // The stored JSON for the package is read back; if parsing yields null, nothing is
        // written.
        AppRetainModel appRetainModel = gson.fromJson(
                AppRetainSpUtil.getISharePreferenceImp().getString(model.packageName, ""),
                AppRetainModel.class
        );

        if(appRetainModel != null){
            if(meta != null){
                // clickNum is set to 1 only when meta info is present, and the record is then
                // written back through the installed-app store.
                appRetainModel.clickNum = 1;
            }

            AppRetainUtil.putInstalledAppToSp(
                    model.packageName, appRetainModel
            );
        }

        LogUtil.debug("TZSDK_DownloadReportProxy_reportActivated", model.toSDKString(), true);
    }

    /**
     * meta must be non-null, because its title, cta and icon are copied into the new record along
     * with the APK path.
     */
    public static void reportDownloaded(AdMetaInfo meta, AdDisplayModel model, String apkPath){
        ShanHuAD.reportDownloadFinish(model);

        AppRetainUtil.putDownloadAppToSp(model.packageName,
                new AppRetainModel(
                        System.currentTimeMillis(),
                        model.packageName,
                        -1,
                        model.uniqueKey,
                        apkPath,
                        1,
                        meta.title,
                        meta.cta,
                        meta.icon
                )
        );

        LogUtil.debug("TZSDK_DownloadReportProxy_reportDownloaded",
                String.format("apk = %s, %s", apkPath, model), true);
    }

    public static void reportStartDownload(AdDisplayModel model){
        ShanHuAD.reportStartDownload(model);

        LogUtil.debug("TZSDK_DownloadReportProxy_reportStartDownload", model.toSDKString(), true);
    }

    /**
     * Writes a newly built record with an empty APK path and 2 where the download record has 1;
     * meta must be non-null here too.
     */
    public static void reportInstalled(AdMetaInfo meta, AdDisplayModel model){
        ShanHuAD.reportInstalled(model);

        // 记录安装完成
        AppRetainUtil.putInstalledAppToSp(model.packageName, new AppRetainModel(System.currentTimeMillis(),
                model.packageName, -1, model.uniqueKey, "", 2, meta.title,
                meta.cta, meta.icon));

        LogUtil.debug("TZSDK_DownloadReportProxy_reportInstalled", model.toSDKString(), true);


    }
}
