// Stand-in for the Coral (ShanHu) ad SDK, com.tencent.ep.shanhuad: only the members this app calls.
// The one ad every stand-in builder serves. Its download URL, the APK of its package, is built from
// the walker.backend setting (the machine's stand-in server); without it the ad has no download URL.
package com.tencent.ep.shanhuad.adpublic.adbuilder;

import com.tencent.ep.shanhuad.adpublic.models.AdID;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;

final class StandInAds {
    static final String PACKAGE_NAME = "com.coral.standin.app";

    private StandInAds() {
    }

    static AdDisplayModel displayModel(AdID adId) {
        AdDisplayModel model = new AdDisplayModel();
        model.text1 = "珊瑚推荐应用";
        model.text2 = "下载安装后领取奖励";
        model.text3 = "立即下载";
        model.imageUrl1 = "";
        model.imageUrl2 = "";
        model.uniqueKey = "standin-" + (adId == null ? 0 : adId.posID);
        model.positionId = adId == null ? 0 : adId.posID;
        model.packageName = PACKAGE_NAME;
        String base = System.getProperty("walker.backend");
        model.appDownloadUrl = base == null ? "" : base + "/coral/" + PACKAGE_NAME + ".apk";
        return model;
    }

    static AdMetaInfo meta(AdDisplayModel model) {
        return new AdMetaInfo(model);
    }
}
