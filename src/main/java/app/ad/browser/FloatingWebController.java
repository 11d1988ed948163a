/*
 * Controls a floating web ad laid over an activity's content view. init finds the content view and
 * creates a FloatWebView. show adds that view at full size and loads floatUrl. Areas reported by
 * the page then place a transparent touch mask and a close icon over it. A tap on the mask counts
 * as an ad click: it notifies the load listener, reports the click once, and opens the activity
 * page, either from the prefetched activityUrl or after requesting it with activityKey. Much of
 * the state is static and shared, and current points at the controller that loaded last.
 */
package app.ad.browser;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mediamain.android.R;
import com.mediamain.android.base.config.FoxSDKType;
import com.mediamain.android.base.util.FoxBaseLogUtils;
import com.mediamain.android.base.util.FoxBaseSPUtils;
import com.mediamain.android.base.util.f;
import com.mediamain.android.base.util.xpopup.core.BasePopupView;
import com.mediamain.android.nativead.AdWebView;
import com.mediamain.android.view.FloatWebView;
import com.mediamain.android.view.FoxActivity;
import com.mediamain.android.view.PopupActivityDialog;
import com.mediamain.android.view.holder.FoxFloatingWebHolder;
import com.mediamain.android.view.interfaces.FloatOnEventListener;

import app.sdk.core.base.net.HttpClient;
import ads.tracking.util.DisplayUtils;
import sdk.crash.report.CrashReporter;
import app.report.popup.PopupBuilder;
import app.ad.browser.state.ClickState;
import app.fox.view.helper.PreloadUrlUtils;


public class FloatingWebController {


    /**
     * Set by init, so init must run before show, addTouchMask or addCloseIcon. Every view this
     * class adds goes into it.
     */
    public ViewGroup container;
    public ImageView closeIcon;
    public View maskView;
    public FloatWebView floatWebView;
    public Activity hostActivity;
    public BasePopupView popupView;
    public AdWebView popupWebView;

    /**
     * Created together with the controller and attached to each FloatWebView that init creates.
     */
    public FloatOnEventListener eventListener = new FloatEventListener(this);
    public String floatUrl;
    public String adKey;//存入SP的key
    /**
     * Static, so each init overwrites it. With several controllers it holds the slot of the last
     * one initialised.
     */
    public static String slotId;

    public static int pendingOpenType = -1;//打开活动的类型：2-弹窗webview，其他-FoxActivity
    /**
     * Set through setActivityUrl. When it is present, handleAdClick opens it directly instead of
     * making a request.
     */
    public static String activityUrl;
    /**
     * Set by openActivity(String). handleAdClick refuses clicks while it is empty, and openUrl
     * sends it along with the click report.
     */
    public static String activityKey;

    public FoxFloatingWebHolder.FloatingWebAdLoadListener loadListener;

    /**
     * Set once destroyWebView has torn down popupWebView, and nothing here resets it to false.
     * Because the popup is built once, the teardown runs at most once per popup.
     */
    public boolean popupDestroyed = false;
    /**
     * Set by reportClick or setAdUrl. handleAdClick does nothing while it is empty.
     */
    public String adUrl;


    /** The controller whose floating ad was loaded last; the static open calls act on it. */
    public static FloatingWebController current;
    /** The activity-URL request address the page reported with its entrance data. */
    public static String adSlotUrl;
    public static int preloadMode;
    public static String preloadParam;
    public ImageView previewView;

    public FloatingWebController(String adKey) {
        this.adKey = adKey;
    }

    /**
     * current is set after init, so static openActivity calls act on this controller from now on.
     */
    public void loadAd(Activity activity, int slotId, String floatUrl, FoxFloatingWebHolder.FloatingWebAdLoadListener loadListener) {
        init(activity, slotId, floatUrl, loadListener);
        current = this;
    }

    public boolean goBack() {
        return onBackPressed();
    }

    /**
     * Only hides the views; they stay in container until removeViews runs.
     */
    public void hide() {
        if (floatWebView != null) floatWebView.setVisibility(View.GONE);
        if (maskView != null) maskView.setVisibility(View.GONE);
        if (closeIcon != null) closeIcon.setVisibility(View.GONE);
    }

    public void dismiss() {
        dismissAll();
    }

    /**
     * current is cleared only if it still points here, so destroying an older controller leaves a
     * newer one reachable.
     */
    public void destroy() {
        dismissAll();
        if (current == this) current = null;
    }

    public static Activity getActivity(FloatingWebController c) {
        return c.hostActivity;
    }

    public static FloatWebView activity(FloatingWebController c) {
        return c.floatWebView;
    }

    public static FloatWebView floatWebView(FloatingWebController c) {
        return c.floatWebView;
    }

    public static FoxFloatingWebHolder.FloatingWebAdLoadListener container(FloatingWebController c) {
        return c.loadListener;
    }

    /** The close area the page reported: the close icon goes there. */
    public static void layoutArea(FloatingWebController c, float x, float y, float width, float height) {
        c.addCloseIcon(x, y, width, height);
    }

    /** The entrance area the page reported: the touch mask goes there. */
    public static void setArea(FloatingWebController c, float x, float y, float width, float height) {
        c.addTouchMask(x, y, width, height);
    }

    /**
     * Stores url as adUrl every time. The click is sent only when f.ā(url) is false and
     * ClickState.clickReported is unset. The flag then also stops handleAdClick from reporting
     * again.
     */
    public static void reportClick(FloatingWebController c, String url) {
        c.adUrl = url;
        if (!f.ā(url) && !ClickState.clickReported) {
            HttpClient.reportClick(url).execute(new SilentCallback(c));
            ClickState.clickReported = true;
        }
    }

    /** Asks for the activity page at url and opens it. */
    public static void openActivity(String url) {
        // Does nothing until some controller has loaded.
        if (current == null || f.ā(url)) return;
        activityKey = url;
        HttpClient.requestActivityUrl(url).execute(new ActivityUrlRequestCallback(current));
    }

    /** Opens the stored adSlotUrl the way mark says (2 popup, else FoxActivity). */
    public static void openActivity(int mark) {
        if (current == null || f.ā(adSlotUrl)) return;
        current.openUrl(adSlotUrl, mark);
    }

    public static void openActivityUrl(FloatingWebController c, String url, int mark) {
        c.openUrl(url, mark);
    }

    public static void setAdSlotUrl(String url) {
        adSlotUrl = url;
    }

    public static String slotId() {
        return slotId;
    }

    public static int preloadMode() {
        return preloadMode;
    }

    public static String preloadParam() {
        return preloadParam;
    }

    public static ImageView getPreviewView(FloatingWebController c) {
        return c.previewView;
    }

    public static ImageView setPreviewView(FloatingWebController c, ImageView v) {
        c.previewView = v;
        return v;
    }

    public static ViewGroup setContainer(FloatingWebController c, ViewGroup v) {
        c.container = v;
        return v;
    }

    public static ImageView setCloseImage(FloatingWebController c, ImageView v) {
        c.closeIcon = v;
        return v;
    }

    public static void hideTouchMask(FloatingWebController c) {
        if (c.maskView != null) c.maskView.setVisibility(View.GONE);
    }

    /** A tap on the touch mask is a click on the ad. */
    public static void handleOutsideTouch(FloatingWebController c) {
        c.handleAdClick();
    }

    /**
     * Makes the same request as openActivity, but with PrefetchUrlCallback and no controller, so
     * it can run before any ad is loaded. Failures are reported, not thrown.
     */
    public static void prefetchActivityUrl(String url) {
        try {
            if (f.ā(url)) {
                return;
            }
            HttpClient.requestActivityUrl(url).execute(new PrefetchUrlCallback());
        } catch (Exception e) {
            CrashReporter.reportCrash(e);
        }

    }

    /**
     * Does not add the web view to the screen; show does that.
     */
    public void init(Activity activity, int slotId, String floatUrl, FoxFloatingWebHolder.FloatingWebAdLoadListener loadListener) {
        this.hostActivity = activity;
        FloatingWebController.slotId = String.valueOf(slotId);
        this.floatUrl = floatUrl;

        // The content view is a FrameLayout, which is why the FrameLayout.LayoutParams used below
        // fit it.
        container = hostActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        floatWebView = new FloatWebView(activity);
        floatWebView.setOnEventListener(eventListener);

        this.loadListener = loadListener;
    }

    /**
     * The floating page is loaded as about:blank before removal to stop it. The fields keep their
     * references, so show can add floatWebView again.
     */
    public void removeViews() {
        if (maskView != null) container.removeView(maskView);

        if (closeIcon != null) container.removeView(closeIcon);

        if (floatWebView != null) {
            floatWebView.loadUrl("about:blank");
            container.removeView(floatWebView);
        }
    }

    /**
     * x, y, width and height are percentages of the container's size, and results are truncated to
     * int. Example: a 1080 by 1920 container with x=10, y=50, width=80, height=20 gives margins of
     * 108 and 960 and a size of 864 by 384. If the container has not been laid out yet, its size
     * is 0 and the mask is 0 by 0.
     */
    public final void addTouchMask(float x, float y, float width, float height) {
        // Any earlier mask is removed first, so repeated reports leave only one mask.
        if (this.maskView != null) {
            container.removeView(maskView);
        }

        double left = container.getWidth() * x;
        double top = container.getHeight() * y;
        double w = container.getWidth() * width;
        double h = container.getHeight() * height;

        FrameLayout.LayoutParams outParams = new FrameLayout.LayoutParams(
                (int) (w * 0.01), (int) (h * 0.01)
        );
        outParams.setMargins((int) (left * 0.01), (int) (top * 0.01), 0, 0);
        this.maskView = new View(hostActivity);
        maskView.setBackgroundColor(Color.TRANSPARENT);

        maskView.setOnTouchListener(new TouchListener(this));

        container.addView(maskView, outParams);
    }

    /**
     * Uses the same percentage layout as addTouchMask and likewise replaces an earlier icon. A tap
     * on the icon goes to CloseClickListener.
     */
    public final void addCloseIcon(float x, float y, float width, float height) {
        if (closeIcon != null) {
            container.removeView(closeIcon);
        }

        double left = container.getWidth() * x;
        double top = container.getHeight() * y;
        double w = container.getWidth() * width;
        double h = container.getHeight() * height;

        FrameLayout.LayoutParams outParams = new FrameLayout.LayoutParams(
                (int) (w * 0.01), (int) (h * 0.01)
        );
        outParams.setMargins((int) (left * 0.01), (int) (top * 0.01), (int) (0), (int) (0));
        this.closeIcon = new ImageView(hostActivity);
        closeIcon.setImageResource(R.drawable.icon_close);
        closeIcon.setOnClickListener(new CloseClickListener(this));


        container.addView(closeIcon, outParams);
    }

    /**
     * The mask and close icon are added to the same FrameLayout later, so they sit above this
     * full-size web view.
     */
    public void show() {
        FrameLayout.LayoutParams outParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        container.addView(floatWebView, outParams);
        floatWebView.loadUrl(floatUrl);

    }


    public final void handleAdClick() {
        // Both the request key and the click address are needed. Without either, the click is only
        // logged; nothing is reported or opened.
        if (TextUtils.isEmpty(activityKey) || TextUtils.isEmpty(adUrl)) {
            FoxBaseLogUtils.e("getActivityUrl is empty");
            return;
        }

        if (loadListener != null) loadListener.onAdClick();
        if (!ClickState.clickReported) {
            HttpClient.reportClick(adUrl).execute(new SilentCallback(FloatingWebController.this));
            ClickState.clickReported = true;
        }


        //已预取到活动地址时直接打开
        if (!f.ā(activityUrl) && pendingOpenType != -1) {
            // Reached only when activityUrl is present and pendingOpenType has been changed from
            // -1, so no request is needed.
            openUrl(activityUrl, pendingOpenType);
            return;
        }

        // Otherwise the page URL is fetched, and the callback gets this controller so it can open
        // the result.
        HttpClient.requestActivityUrl(activityKey).execute(new ActivityUrlRequestCallback(this));

    }

    /**
     * Any open type other than 2, including -1, goes to FoxActivity. After either path, the URL is
     * reported together with the current activityKey.
     */
    public final void openUrl(String url, int pendingOpenType) {
        switch (pendingOpenType) {
            case 2: //弹窗webview
                openPopupDialog(url);
                break;
            default: //其他
                openFoxActivity(url);
                break;
        }

        PreloadUrlUtils.reportActivityClick(url, activityKey);
    }


    /**
     * When adKey is set, the static slotId is saved under it before FoxActivity starts with the
     * floating-web SDK type code.
     */
    public final void openFoxActivity(String url) {
        FoxBaseLogUtils.d("\u2014\u2014>openFoxActivity:url->" + url);

        if (!TextUtils.isEmpty(adKey)) {
            //缓存广告数据
            FoxBaseSPUtils.getInstance().setString(adKey, slotId);
        }

        FoxActivity.oĀ00000o(hostActivity, adKey, url, FoxSDKType.FLOATING_WEB_AD.getCode());
    }

    /**
     * The dialog is built only while popupView is null. A later call shows the same dialog, which
     * still holds the url it was built with.
     */
    public final void openPopupDialog(String url) {
        if (popupView == null) {
            final Boolean dismissOnTouch = true;
            final Boolean dismissOnBackPressed = false;
            final Boolean hasBlur = false;

            PopupBuilder.Builder builder = new PopupBuilder.Builder(hostActivity);
            builder.setHasBlur(hasBlur);
            builder.setDismissOnBackPress(dismissOnBackPressed);
            // This is the negation of dismissOnTouch, so auto dismiss is off.
            builder.setAutoDismiss(!dismissOnTouch);
            builder.setTouchEnabled(false);
            builder.setDarkTheme(true);
            builder.setListener(new PopupListener(this));

            PopupActivityDialog dialog = new PopupActivityDialog(hostActivity, slotId, adKey, url);

            builder.applyTo(dialog);
            popupView = dialog;

            ((PopupActivityDialog) popupView).setBackVisibility(false);
            ((PopupActivityDialog) popupView).setProgressBarVisibility(false);

            fitPopupToScreen();
            popupWebView = ((PopupActivityDialog) popupView).getWebView();

        }
        popupView.ā();
    }

    /**
     * 设置弹窗
     */
    public final void fitPopupToScreen() {
        // Portrait takes width and height from the screen as they are; landscape assigns the two
        // values the other way round. Any failure, such as content params that are not FrameLayout
        // params, is reported and not rethrown.
        try {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupView.setLayoutParams(lp);

            FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) popupView.getPopupContentView().getLayoutParams();

            if (DisplayUtils.isPortrait()) {
                contentParams.width = DisplayUtils.getScreenWidth();
                contentParams.height = DisplayUtils.getScreenHeight();
            } else {
                contentParams.width = DisplayUtils.getScreenHeight();
                contentParams.height = DisplayUtils.getScreenWidth();
            }

            popupView.getPopupContentView().setLayoutParams(contentParams);

        } catch (Exception e) {
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    /**
     * Clears the page and history, then removes every child of the web view's parent, not only the
     * web view, before calling destroy.
     */
    public final void destroyWebView() {
        if (popupWebView != null) {
            popupWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            popupWebView.clearHistory();

            ViewParent parent = popupWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeAllViews();
            }
            popupWebView.destroy();
            popupDestroyed = true;
        }
    }

    /**
     * Acts only while popupView.Ĉ() is true. If popupWebView has history, back goes back a page;
     * otherwise the web view is destroyed and OOoć000OOoهć is called. Returns false when no popup
     * applies, so the caller handles back itself.
     */
    public boolean onBackPressed() {
        if (popupView != null && popupView.Ĉ()) {

            if (popupWebView != null && popupWebView.canGoBack()) {
                popupWebView.goBack();
                return true;
            }

            if (!popupDestroyed) destroyWebView();
            popupView.OOoć000OOoهć();
            return true;
        }

        return false;
    }


    /**
     * Same popup teardown as onBackPressed but with no history step, then the floating views are
     * removed as well.
     */
    public void dismissAll() {
        if (popupView != null && popupView.Ĉ()) {
            if (!popupDestroyed) destroyWebView();
            popupView.OOoć000OOoهć();
        }

        removeViews();
    }


    public static int getPendingOpenType() {
        return pendingOpenType;
    }

    public static int setPendingOpenType(int pendingOpenType) {
        FloatingWebController.pendingOpenType = pendingOpenType;
        return FloatingWebController.pendingOpenType;
    }

    public static String getSlotId() {
        return slotId;
    }

    public static String setActivityUrl(String url) {
        activityUrl = url;
        return activityUrl;
    }

    public static String getActivityUrl() {
        return activityUrl;
    }

    // 供同包的回调类访问控制器状态
    public static ViewGroup getContainer(FloatingWebController controller) {
        return controller.container;
    }

    public static void destroyWebViewOf(FloatingWebController controller) {
        controller.destroyWebView();
    }

    public static FoxFloatingWebHolder.FloatingWebAdLoadListener getLoadListener(FloatingWebController controller) {
        return controller.loadListener;
    }

    public static ImageView getCloseIcon(FloatingWebController controller) {
        return controller.closeIcon;
    }

    public static void handleAdClickOf(FloatingWebController controller) {
        controller.handleAdClick();
    }

    public static BasePopupView getPopupView(FloatingWebController controller) {
        return controller.popupView;
    }

    public static FloatWebView getFloatWebView(FloatingWebController controller) {
        return controller.floatWebView;
    }

    public static Activity getHostActivity(FloatingWebController controller) {
        return controller.hostActivity;
    }

    public static View setMaskView(FloatingWebController controller, View maskView) {
        controller.maskView = maskView;
        return maskView;
    }

    public static void addCloseIconOf(FloatingWebController controller, float x, float y, float width, float height) {
        controller.addCloseIcon(x, y, width, height);
    }

    public static ImageView setCloseIcon(FloatingWebController controller, ImageView closeIcon) {
        controller.closeIcon = closeIcon;
        return closeIcon;
    }

    public static BasePopupView setPopupView(FloatingWebController controller, BasePopupView popupView) {
        controller.popupView = popupView;
        return popupView;
    }

    public static FloatWebView setFloatWebView(FloatingWebController controller, FloatWebView floatWebView) {
        controller.floatWebView = floatWebView;
        return floatWebView;
    }

    public static String setAdUrl(FloatingWebController controller, String adUrl) {
        controller.adUrl = adUrl;
        return adUrl;
    }

    public static void addTouchMaskOf(FloatingWebController controller, float x, float y, float width, float height) {
        controller.addTouchMask(x, y, width, height);
    }

    public static void openUrlOf(FloatingWebController controller, String url, int openType) {
        controller.openUrl(url, openType);
    }
}
