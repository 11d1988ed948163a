package com.garvetix.read.module.main;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.garvetix.read.R;
import com.garvetix.read.bean.JSConfig;
import com.garvetix.read.bean.ReadBean;
import com.garvetix.read.bean.ReadFinishBean;
import com.garvetix.read.bean.TipBean;
import com.garvetix.read.ui.base.BaseMVPActivity;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import read.api.AppConfig2;
import app.client.core.base.mvp.ViewAttachable;
import app.read.list.BackOrCloseListener;
import app.read.list.HotWordDialog;
import app.read.list.HotwordActionCallback;
import app.read.list.JsBridge;
import app.read.list.ReadFinishPresenter;
import app.read.list.ReadFinishPresenterImpl;
import app.read.list.ReadFinishView;
import app.read.list.ReadDetailCloseListener;
import app.read.list.ReadDetailCountDownTimer;
import app.read.list.ReadDetailHandler;
import app.read.list.ReadWebViewClient;
import app.read.list.StringListTypeToken;
import app.log.DebugLog;
import app.log.JsonUtil;
import app.log.TextFileUtil;
import app.config.ConfigManager;

public class ReadDetailActivity extends BaseMVPActivity<ReadFinishPresenter> implements ReadFinishView {

    public static int stayPage = -1;//1为详情页停留 ，2为激励广告停留
    public static boolean adStaying;
    public static boolean pendingNext;
    public static Intent intent;
    public TextView tvTip, titleText;
    public WebView webView;
    public TextView cancelButton, closeButton;
    public String mainHost;
    public ReadBean readBean;
    public String readUrl;
    public TipBean tips;
    public Set<String> setUrl = new HashSet<>();
    public Handler handler;
    public CountDownTimer countDownTimer;
    public boolean reported = false;
    public String jsConfig;
    public boolean webLoaded;

    public String jsContent;

    public ReadDetailActivity() {
        handler = new ReadDetailHandler(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_read_detail;
    }

    @Override
    public void initPresenter() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.color_read_title));
        super.initPresenter();
        tvTip = (TextView) findViewById(R.id.tv_read_title);
        titleText = (TextView) findViewById(R.id.title);
        webView = (WebView) findViewById(R.id.wv_read);
        cancelButton = (TextView) findViewById(R.id.tv_cancel_button);
        closeButton = (TextView) findViewById(R.id.tv_read_close);
        cancelButton.setOnClickListener(new BackOrCloseListener(this));
        closeButton.setOnClickListener(new ReadDetailCloseListener(this));
        loadReadConfig();
        setupWebView();
    }

    public final void loadReadConfig() {
        readBean = (ReadBean) getIntent().getSerializableExtra("readBean");
        if (readBean == null) return;
        mainHost = readBean.main_host;
        tips = readBean.tips;
        readUrl = readBean.url;
        titleText.setText(String.format("已完成%d/%d篇", readBean.user_count <= readBean.read_count ? readBean.user_count : readBean.read_count, readBean.read_count));
        int rewardCount = AppConfig2.getRewardCount();
        countDownTimer = new ReadDetailCountDownTimer(this, rewardCount * 1000, 1000L);

        JSConfig jsConfig = new JSConfig();
        jsConfig.domainList = readBean.main_host;
        jsConfig.stayTime = readBean.stay_time;
        JSConfig.ScrollConf scrollConf = jsConfig.new ScrollConf();
        scrollConf.mode = readBean.scroll_mode;
        JSConfig.ScrollVal scrollVal = jsConfig.new ScrollVal();
        scrollVal.min = readBean.scroll_min_val;
        scrollVal.max = readBean.scroll_max_val;
        scrollConf.val = scrollVal;
        jsConfig.scrollConf = scrollConf;
        if (!TextUtils.isEmpty(readBean.detail_regex)) {
            Type type = new StringListTypeToken(this).getType();
            jsConfig.detailRegexList = new Gson().fromJson(readBean.detail_regex, type);
        }
        this.jsConfig = JsonUtil.getInstance().toJson(jsConfig);
        Log.e("jsConfig", "jsConfigStr:" + this.jsConfig);


    }


    public final void playTitleAnimation() {
        Animation zoom = AnimationUtils.loadAnimation(this, R.anim.tv_alpha_read);
        tvTip.startAnimation(zoom);
    }

    public final void injectJs() {
        //注入js脚本
        DebugLog.error("read", "==========injectJsFile");
        String js = TextFileUtil.readFile(this, ConfigManager.getContext().getCacheDir() + "/down/readJs.js");
        if (TextUtils.isEmpty(js)) {
            DebugLog.error("read", "==========getJSFormAssets=======");
            js = TextFileUtil.readAsset(this, "read_rule.js");
        }
        String js1 = "javascript:" + js;
        if (webView != null) {
            webView.evaluateJavascript(js1, null);
        }

    }


    @Override
    public ReadFinishPresenter createPresenter() {
        return new ReadFinishPresenterImpl();
    }

    public final void setupWebView() {
        WebSettings settings = webView.getSettings();
        webView.setWebViewClient(new ReadWebViewClient(this, settings));
        //开启javascript支持
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        //开启dom缓存
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setBlockNetworkImage(true);
        //将图片调整到适合WebView的大小
        settings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        //设置jsbridge 与js交互
        webView.addJavascriptInterface(new JsBridge(handler, jsConfig), "yqBridge");
        webView.loadUrl(readUrl);//设置网页内容
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.info("read", "ReadDetailActivity    onDestroy");
        //这里响应退出的操作
        if (webView != null) {
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.removeJavascriptInterface("yqBridge");
            webView.destroy();
            webView = null;
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void showFinish(ReadFinishBean finishBean) {
        readBean.user_count++;
        String titleString = String.format("已完成%d/%d篇", readBean.user_count <= readBean.read_count ? readBean.user_count : readBean.read_count, readBean.read_count);
        titleText.setText(titleString);
        if (readBean.user_count == readBean.read_count) {
            tvTip.setText(tips.read_tips.finish_tip);
        } else if (readBean.ad_click == 1 && readBean.user_count == readBean.read_count - 1) {
            tvTip.setText(tips.read_tips.tip1);
        } else {
            tvTip.setText(tips.read_tips.single_tip);
        }
        adStaying = false;
        stayPage = -1;
        pendingNext = false;
        if (readBean.mode == 1 && readBean.user_count < readBean.read_count) {
            HotWordDialog.showDialog(this, readBean, new HotwordActionCallback(this));
        }
    }


    public final void refreshTitle() {
        DebugLog.info("read", "initTitle    stayPage:" + stayPage);
        if (stayPage == -1) return;
        String titleString = String.format("已完成%d/%d篇", readBean.user_count <= readBean.read_count ? readBean.user_count : readBean.read_count, readBean.read_count);
        titleText.setText(titleString);
        switch (stayPage) {
            case 0:
                if (readBean.user_count == readBean.read_count) {
                    tvTip.setText(tips.list_tips.finish_tip);
                } else {
                    tvTip.setText(tips.list_tips.tip);
                }
                break;
            case 1:
                if (readBean.user_count == readBean.read_count) {
                    tvTip.setText(tips.read_tips.finish_tip);
                } else if (readBean.ad_click == 1 && readBean.user_count == readBean.read_count - 1) {
                    tvTip.setText(tips.read_tips.tip1);
                } else {
                    tvTip.setText(tips.read_tips.tip0 + readBean.stay_time + "秒");
                }
                break;
            case 2:
                if (readBean.user_count == readBean.read_count) {
                    tvTip.setText(tips.ad_tips.finish_tip);
                } else if (readBean.ad_click == 1 && readBean.user_count == readBean.read_count - 1) {
                    tvTip.setText(tips.ad_tips.tip0 + readBean.stay_time + "秒");
                } else {
                    tvTip.setText(tips.ad_tips.tip1);
                }
                break;
        }


    }

    public static int getStayPage() {
        return stayPage;
    }

    public static int setStayPage(int stayPage) {
        ReadDetailActivity.stayPage = stayPage;
        return stayPage;
    }

    public static boolean isAdStaying() {
        return adStaying;
    }

    public static boolean setAdStaying(boolean adStaying) {
        ReadDetailActivity.adStaying = adStaying;
        return adStaying;


    }

    public static boolean isPendingNext() {
        return pendingNext;
    }

    public static boolean setPendingNext(boolean pendingNext) {
        ReadDetailActivity.pendingNext = pendingNext;
        return pendingNext;
    }

    public static ViewAttachable presenterOf(ReadDetailActivity activity) {
        return activity.presenter;
    }

    public static ViewAttachable obtainPresenter(ReadDetailActivity activity) {
        return activity.presenter;
    }

    public static void startTitleAnimation(ReadDetailActivity activity) {
        activity.playTitleAnimation();
    }

    public static boolean isWebLoaded(ReadDetailActivity activity) {
        return activity.webLoaded;
    }

    public static boolean setWebLoaded(ReadDetailActivity activity, boolean webLoaded) {
        activity.webLoaded = webLoaded;
        return webLoaded;
    }

    public static ReadBean getReadBean(ReadDetailActivity activity) {
        return activity.readBean;
    }

    public static void injectJsInto(ReadDetailActivity activity) {
        activity.injectJs();
    }

    public static void refreshTitleOf(ReadDetailActivity activity) {
        activity.refreshTitle();
    }

    public static CountDownTimer getCountDownTimer(ReadDetailActivity activity) {
        return activity.countDownTimer;
    }

    public static String setJsContent(ReadDetailActivity activity, String jsContent) {
        activity.jsContent = jsContent;
        return jsContent;
    }


    public static void start(Context context, ReadBean readBean) {
        intent = new Intent(context, ReadDetailActivity.class);
        intent.putExtra("readBean", readBean);
        context.startActivity(intent);
    }


    @Override
    public void navigateTo(int color) {

    }

    @Override
    public String getPageName() {
        return "page_read_detail";
    }
}
