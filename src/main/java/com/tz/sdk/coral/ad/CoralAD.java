/*
 * Wraps one ad from an AdMetaInfo, an AdDisplayModel or a NativeUnifiedADData, held as origin in
 * ADModel, and initValue copies its text, images, links and package into the shared ADModel
 * fields. The two discovery-style sources also set uniqueKey and videoUrl, and uniqueKey is passed
 * to setId. playVideo shows the attached extra only when it is a RewardVideo, and isAppInstalled
 * checks the copied package name.
 */
package com.tz.sdk.coral.ad;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.tencent.ep.shanhuad.adpublic.adbuilder.RewardVideo;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tencent.qqpim.discovery.AdJumpInfo;
import com.tz.sdk.core.ad.ADModel;
import com.tz.sdk.core.ad.ADSource;
import com.tz.sdk.core.utils.ClassUtil;
import com.tz.sdk.core.utils.PackageUtil;

/**
 * 广告数据模型
 */
public final class CoralAD extends ADModel {

    /**
     * Filled in initValue from AdMetaInfo or AdDisplayModel and used as the id; a
     * NativeUnifiedADData origin does not set it.
     */
    public String uniqueKey;

    /**
     * Copied only from an AdDisplayModel, either the origin itself or one found inside an
     * AdMetaInfo.
     */
    public String videoUrl;

    /**
     * Passes a null origin, which initValue turns into an empty AdDisplayModel, so every field
     * ends up copied from that empty model.
     */
    public CoralAD() {
        super(null);
    }

    public CoralAD(NativeUnifiedADData nativeUnifiedADData) {
        super(nativeUnifiedADData);
    }

    public CoralAD(AdMetaInfo fourteenAdObject) {
        super(fourteenAdObject);
    }

    public CoralAD(AdDisplayModel adDisplayModel) {
        super(adDisplayModel);
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Picks one mapping by the runtime type of origin. An AdMetaInfo is mapped and the method
     * returns at once. Otherwise a null origin is first replaced, so the AdDisplayModel branch
     * runs, and a NativeUnifiedADData fills only the text and image fields.
     */
    @Override
    public void initValue() {
        this.adSource = ADSource.CORAL;
        if (origin != null && origin instanceof AdMetaInfo) {
            AdMetaInfo adMetaInfo = (AdMetaInfo) origin;
            this.title = adMetaInfo.title;
            this.description = adMetaInfo.desc;
            this.cta = adMetaInfo.cta;
            this.image = adMetaInfo.image;
            this.icon = adMetaInfo.icon;
            this.imageList = adMetaInfo.imageList;
            this.uniqueKey = adMetaInfo.uniqueKey;
            this.downloadUrl = adMetaInfo.getDownLoadUrl();
            this.packageName = adMetaInfo.getPackageName();
            // The jump link, position id and video URL come from an AdDisplayModel that ClassUtil
            // pulls out of the AdMetaInfo; if none is found they are not set here and the id comes
            // from the AdMetaInfo key alone.
            AdDisplayModel adDisplayModel = ClassUtil.getFieldObjectByClass(adMetaInfo, AdDisplayModel.class);
            if (adDisplayModel != null) {
                // Prefers the jump info's h5Url when it is present and non-empty; with mAdJumpInfo
                // null or its h5Url empty, jumpUrl is used.
                this.h5Url = (adDisplayModel.mAdJumpInfo != null && !TextUtils.isEmpty(adDisplayModel.mAdJumpInfo.h5Url))
                        ? adDisplayModel.mAdJumpInfo.h5Url : adDisplayModel.jumpUrl;

                this.positionId = String.valueOf(adDisplayModel.positionId);
                this.videoUrl = (adDisplayModel.videoUrl);

                // The AdMetaInfo key wins; the display model's key is only a fallback when that
                // key is null or empty.
                if (TextUtils.isEmpty(this.uniqueKey)) {
                    this.uniqueKey = adDisplayModel.uniqueKey;
                }
            }
            setId(this.uniqueKey);
            return;
        }

        if (origin == null) {
            origin = new AdDisplayModel();
        }
        if (origin instanceof AdDisplayModel) {
            AdDisplayModel adDisplayModel = (AdDisplayModel) origin;

            this.title = adDisplayModel.text1;
            this.description = adDisplayModel.text2;
            this.cta = adDisplayModel.text3;
            this.image = adDisplayModel.imageUrl1;
            this.icon = adDisplayModel.imageUrl2;
            this.imageList = adDisplayModel.imgList;
            this.uniqueKey = adDisplayModel.uniqueKey;
            this.h5Url = (adDisplayModel.mAdJumpInfo != null && !TextUtils.isEmpty(adDisplayModel.mAdJumpInfo.h5Url))
                    ? adDisplayModel.mAdJumpInfo.h5Url : adDisplayModel.jumpUrl;
            // Uses mAdJumpInfo.downloadUrl only when appDownloadUrl is null or empty and jump info
            // exists; with appDownloadUrl empty and mAdJumpInfo null, the empty appDownloadUrl is
            // kept.
            this.downloadUrl = TextUtils.isEmpty(adDisplayModel.appDownloadUrl)
                    && adDisplayModel.mAdJumpInfo != null ? adDisplayModel.mAdJumpInfo.downloadUrl : adDisplayModel.appDownloadUrl;
            this.positionId = String.valueOf(adDisplayModel.positionId);
            this.videoUrl = adDisplayModel.videoUrl;
            this.packageName = adDisplayModel.packageName;
            setId(this.uniqueKey);
        }
        // Sets no uniqueKey, links, package name or video URL and never calls setId.
        if (origin instanceof NativeUnifiedADData) {
            NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) origin;
            this.title = nativeUnifiedADData.getTitle();
            this.description = nativeUnifiedADData.getDesc();
            this.cta = nativeUnifiedADData.getCTAText();
            this.image = nativeUnifiedADData.getImgUrl();
            this.icon = nativeUnifiedADData.getIconUrl();
            this.imageList = nativeUnifiedADData.getImgList();
        }
    }

    @Override
    public void setExtra(Object extra) {
        super.setExtra(extra);
    }

    @Override
    public boolean isAppInstalled(@NonNull Context context) {
        // Relies only on packageName as copied in initValue, which the NativeUnifiedADData mapping
        // never sets.
        return PackageUtil.isPackageInstalled(context, packageName);
    }

    /**
     * Does nothing unless setExtra was given a RewardVideo; any other extra, or none, is ignored.
     */
    public void playVideo() {
        if (this.extra != null && this.extra instanceof RewardVideo) {
            RewardVideo rewardVideo = (RewardVideo) this.extra;
            rewardVideo.showAD();
        }
    }

    @Override
    public void setAdType(String adType) {
        super.setAdType(adType);
    }

    @Override
    public void setPositionId(String positionId) {
        super.setPositionId(positionId);
    }

    @Override
    public String toString() {
        return "CoralAD{" +
                "adSource=" + adSource +
                ", adType='" + adType + '\'' +
                ", positionId='" + positionId + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", packageName='" + packageName + '\'' +
                ", uniqueKey='" + uniqueKey + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", cta='" + cta + '\'' +
                ", image='" + image + '\'' +
                ", icon='" + icon + '\'' +
                ", imageList=" + imageList +
                ", h5Url='" + h5Url + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                '}';
    }

    /**
     * String key constants; nothing in this class reads them.
     */
    public interface Key {
        /**
         * 登录凭证
         */
        String LOGIN_KEY = "login_key";

        /**
         * 任务类型
         */
        String TASK_TYPE = "task_type";

        /**
         * 账户id
         */
        String ACCOUNT_ID = "account_id";

        /**
         * 是否排除已安装应用列表
         */
        String EXCLUDE_INSTALLED_PACKAGE = "exclude_installed_package";

        /**
         * 横幅广告刷新间隔
         */
        String BANNER_REFRESH_TIME = "banner_refresh_time";

        /**
         * 开屏广告容器
         */
        String SPLASH_IMAGE_CONTAINER_VIEW_GROUP = "splash_image_container_viewgroup";

        /**
         * 开屏广告跳过按钮
         */
        String SPLASH_IMAGE_SKIP_VIEW = "splash_image_skip_view";

        /**
         * 横幅广告容器
         */
        String BANNER_CONTAINER_VIEW_GROUP = "banner_container_viewgroup";

        /**
         * 视频广告自动播放
         */
        String VIDEO_AUTO_PLAY = "video_auto_play";
    }
}
