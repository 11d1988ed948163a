/*
 * onCreate sets no-title and portrait before the base class runs, onResume and onPause bracket
 * each visible stretch for Umeng, and onSaveInstanceState stores nothing, so no view or fragment
 * state is kept for recreation. The one ad call here, closePopShowInsertAd, reads its slot and
 * request id through the public getters, so subclasses and outside callers see and can replace the
 * same values that AdManager receives.
 */
package com.jalrarix.walke.base;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.UUID;

import app.dialog.listeners.EmptyInsertAdListener;
import app.ads.AdManager;
import app.ads.AdShowConfig;

/**
 * Base of the app's screens: portrait, no title, Umeng page timing, and the ad slots and request
 * ids the screens hand to AdManager. Subclasses keep their own handlers.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Ad slot of the feed ad inside pop-up dialogs. */
    protected int popFeedAdId = 3;
    /**
     * Defaults shared by all screens; a subclass can reassign these protected fields, and the
     * getters below return whatever it set.
     */
    protected int videoRewardAdId = 0;
    protected int barrierRewardAdId = 1;
    protected int normalInsertAdId = 0;
    protected int doubleInsertAdId = 1;

    /** Each ad request stores a fresh id here before AdManager reads it back. */
    protected String adVideoRewardRequestId = "";
    /**
     * Empty until the matching setter stores a request id; nothing here clears it after the
     * request.
     */
    protected String adBarrierRewardRequestId = "";
    protected String adNormalInsertRequestId = "";
    protected String adDoubleInsertRequestId = "";

    /** The page's banner container. */
    protected LinearLayout ll_ad_content;
    /** The feed container of the dialog shown last. */
    protected ViewGroup fl_ad_content;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature throws once content has been added; the catch drops that and any
        // orientation failure, so the screen still opens, just without these settings.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Set before super.onCreate, so the window is configured before any content is
            // attached.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 不保存实例状态
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must stay paired with MobclickAgent.onPause below; Umeng times the page between the two
        // calls.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 关闭弹窗后展示插屏广告
     */
    public void closePopShowInsertAd() {
        // Skips the request while ads are switched off or the screen is finishing, so no insert ad
        // is loaded for a closing activity.
        if (!AdShowConfig.isShowAd() || isFinishing()) {
            return;
        }
        // A fresh id per call, stored and then read back through the getter; for example, with
        // normalInsertAdId 0, AdManager gets slot "0" and that new id.
        setAdNormalInsertRequestId(UUID.randomUUID().toString());
        AdManager.loadInsertAd(String.valueOf(getNormalInsertAdId()), getAdNormalInsertRequestId(), this, new EmptyInsertAdListener(), "");
    }

    public int getPopFeedAdId() {
        return popFeedAdId;
    }

    public int getVideoRewardAdId() {
        return videoRewardAdId;
    }

    public int getBarrierRewardAdId() {
        return barrierRewardAdId;
    }

    public int getNormalInsertAdId() {
        return normalInsertAdId;
    }

    public int getDoubleInsertAdId() {
        return doubleInsertAdId;
    }

    public String getAdVideoRewardRequestId() {
        return adVideoRewardRequestId;
    }

    public void setAdVideoRewardRequestId(String adVideoRewardRequestId) {
        this.adVideoRewardRequestId = adVideoRewardRequestId;
    }

    public String getAdBarrierRewardRequestId() {
        return adBarrierRewardRequestId;
    }

    public void setAdBarrierRewardRequestId(String adBarrierRewardRequestId) {
        this.adBarrierRewardRequestId = adBarrierRewardRequestId;
    }

    public String getAdNormalInsertRequestId() {
        return adNormalInsertRequestId;
    }

    public void setAdNormalInsertRequestId(String adNormalInsertRequestId) {
        this.adNormalInsertRequestId = adNormalInsertRequestId;
    }

    public String getAdDoubleInsertRequestId() {
        return adDoubleInsertRequestId;
    }

    public void setAdDoubleInsertRequestId(String adDoubleInsertRequestId) {
        this.adDoubleInsertRequestId = adDoubleInsertRequestId;
    }

    /**
     * Null until a subclass binds its banner container; callers of these getters must allow for
     * that.
     */
    public LinearLayout getLl_ad_content() {
        return ll_ad_content;
    }

    public void setLl_ad_content(LinearLayout ll_ad_content) {
        this.ll_ad_content = ll_ad_content;
    }

    public ViewGroup getFl_ad_content() {
        return fl_ad_content;
    }

    public void setFl_ad_content(ViewGroup fl_ad_content) {
        this.fl_ad_content = fl_ad_content;
    }

}
