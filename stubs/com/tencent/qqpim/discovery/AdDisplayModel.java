// Stand-in for the ShanHu ad SDK's discovery models (com.tencent.qqpim.discovery): only the members this app calls.
package com.tencent.qqpim.discovery;

import java.util.ArrayList;

public class AdDisplayModel {
    public String text1;
    public String text2;
    public String text3;
    public String imageUrl1;
    public String imageUrl2;
    public ArrayList<String> imgList = new ArrayList<>();
    public String uniqueKey;
    public AdJumpInfo mAdJumpInfo;
    public String jumpUrl;
    public String appDownloadUrl;
    public int positionId;
    public String videoUrl;
    public String packageName;

    public String toSDKString() {
        return "AdDisplayModel{positionId=" + positionId + ", uniqueKey=" + uniqueKey
                + ", packageName=" + packageName + ", appDownloadUrl=" + appDownloadUrl + "}";
    }

    @Override
    public String toString() {
        return toSDKString();
    }
}
