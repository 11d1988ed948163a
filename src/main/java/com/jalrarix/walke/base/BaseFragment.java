package com.jalrarix.walke.base;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import app.dialog.listeners.EmptyInsertAdListener;
import app.ads.AdManager;
import app.ads.AdShowConfig;

/**
 * Base of the main tabs. The tab switcher calls loadAd() and loadData() on the tab it shows;
 * the ad slots and request ids are the ones the tabs hand to AdManager.
 */
public abstract class BaseFragment extends Fragment {

    /** Ad slot of the feed ad inside pop-up dialogs. */
    protected int popFeedAdId = 3;
    protected int videoRewardAdId = 0;
    protected int barrierRewardAdId = 1;
    protected int normalInsertAdId = 0;
    protected int doubleInsertAdId = 1;

    /** Each ad request stores a fresh id here before AdManager reads it back. */
    protected String adVideoRewardRequestId = "";
    protected String adBarrierRewardRequestId = "";
    protected String adNormalInsertRequestId = "";
    protected String adDoubleInsertRequestId = "";

    /** The tab's banner container. */
    protected LinearLayout ll_ad_content;
    /** The feed container of the dialog shown last. */
    protected ViewGroup fl_ad_content;

    /** Set once the tab's views are bound; loadData writes to views only after that. */
    protected boolean isFirst;

    /** The day-change check of the tab, and the day it last started on. */
    protected Timer refreshTimer;
    protected TimerTask refreshTimerTask;
    protected String lastStartDate = "";

    /** Loads the tab's banner when posted. */
    protected final Runnable AdContentRunnable = new AdContentTask(this);

    /**
     * 加载广告
     */
    public void loadAd() {
    }

    /**
     * 加载数据
     */
    public void loadData() {
    }

    /**
     * 关闭弹窗后展示插屏广告
     */
    public void closePopShowInsertAd() {
        Activity activity = getActivity();
        if (activity == null || !AdShowConfig.isShowAd()) {
            return;
        }
        setAdNormalInsertRequestId(UUID.randomUUID().toString());
        AdManager.loadInsertAd(String.valueOf(getNormalInsertAdId()), getAdNormalInsertRequestId(), activity, new EmptyInsertAdListener(), "");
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

    public String getLastStartDate() {
        return lastStartDate;
    }

    public void setLastStartDate(String lastStartDate) {
        this.lastStartDate = lastStartDate;
    }

    static final class AdContentTask implements Runnable {
        final BaseFragment fragment;

        AdContentTask(BaseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            if (fragment.isAdded()) {
                fragment.loadAd();
            }
        }
    }

}
