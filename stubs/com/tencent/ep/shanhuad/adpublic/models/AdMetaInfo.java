// Stand-in for the Coral (ShanHu) ad SDK, com.tencent.ep.shanhuad: only the members this app calls.
// One loaded ad; its display model holds the download and package details.
package com.tencent.ep.shanhuad.adpublic.models;

import com.tencent.qqpim.discovery.AdDisplayModel;

import java.util.ArrayList;
import java.util.List;

public class AdMetaInfo {
    public String title;
    public String desc;
    public String cta;
    public String image;
    public String icon;
    public List<String> imageList = new ArrayList<>();
    public String uniqueKey;
    private final AdDisplayModel displayModel;

    public AdMetaInfo(AdDisplayModel displayModel) {
        this.displayModel = displayModel;
        if (displayModel != null) {
            this.title = displayModel.text1;
            this.desc = displayModel.text2;
            this.cta = displayModel.text3;
            this.image = displayModel.imageUrl1;
            this.icon = displayModel.imageUrl2;
            this.imageList = displayModel.imgList;
            this.uniqueKey = displayModel.uniqueKey;
        }
    }

    public String getDownLoadUrl() {
        return displayModel == null ? null : displayModel.appDownloadUrl;
    }

    public String getPackageName() {
        return displayModel == null ? null : displayModel.packageName;
    }
}
