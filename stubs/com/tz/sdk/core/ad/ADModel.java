// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
// The ad data every source fills from its own origin object in initValue().
package com.tz.sdk.core.ad;

import android.content.Context;

import java.util.List;

public abstract class ADModel {
    public ADSource adSource;
    public String adType;
    public String positionId;
    public String downloadUrl;
    public String packageName;
    public String title;
    public String description;
    public String cta;
    public String image;
    public String icon;
    public List<String> imageList;
    public String h5Url;
    public Object origin;
    public Object extra;
    private String id;

    public ADModel(Object origin) {
        this.origin = origin;
        initValue();
    }

    public abstract void initValue();

    public abstract boolean isAppInstalled(Context context);

    public ADSource getAdSource() {
        return adSource;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCta() {
        return cta;
    }

    public String getImage() {
        return image;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public String getH5Url() {
        return h5Url;
    }

    public Object getOrigin() {
        return origin;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
