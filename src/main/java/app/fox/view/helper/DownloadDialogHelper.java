/*
 * Shows a modal download popup for an ad link on an activity. It returns early when the activity
 * is gone or the click came too fast. Otherwise it builds a FoxBaseNewDownloadBean, carrying the
 * ad's SDK and DSM log data when present, wraps it in a FoxBaseDownloadDialog and applies dark,
 * unblurred popup settings that back presses and outside touches do not dismiss. Any exception
 * goes to CrashReporter instead of the caller.
 */
package app.fox.view.helper;

import android.app.Activity;
import android.text.TextUtils;

import com.mediamain.android.base.data.FoxBaseNewDownloadBean;
import com.mediamain.android.base.util.FoxBaseDownloadDialog;
import com.mediamain.android.base.util.xpopup.core.BasePopupView;
import com.mediamain.android.view.bean.FoxResponseBean;

import ads.tracking.util.ClickThrottle;
import sdk.crash.report.CrashReporter;
import app.report.popup.PopupBuilder;

/**
 * <p>Description 下载对话框</p>
 */
public class DownloadDialogHelper {

    public static void showDownloadDialog(Activity context, String url, int mForceType, String id, FoxResponseBean.DataBean mDataBean) {
        try {
            // A finishing activity cannot host a new window, so no popup is built.
            if(context == null || context.isFinishing()){
                return;
            }

            // Drops repeat taps so a double click does not stack two dialogs.
            if(ClickThrottle.isRapidClick()){
                return ;
            }

            FoxBaseNewDownloadBean bean;
            if(mDataBean != null){
                bean = new FoxBaseNewDownloadBean(url,id,"", mDataBean.getAdvertSdkRsp(),mDataBean.getSdkDsmLogRsp());
            }else{
                // Without ad data the bean still gets the url and id, with null SDK and DSM
                // fields.
                bean = new FoxBaseNewDownloadBean(url,id,"", null,null);
            }
            BasePopupView basePopupView = new FoxBaseDownloadDialog(context,url, mForceType, bean);

            PopupBuilder.Builder builder = new PopupBuilder.Builder(context);
            builder.setHasBlur(Boolean.valueOf(false));
            builder.setDismissOnBackPress(Boolean.valueOf(false));//设置点击返回按钮不关闭浮层
            builder.setAutoDismiss(false);//设置不关闭dialog
            builder.setTouchEnabled(false);//设置不能点击阴影部分关闭dialog
            builder.setDarkTheme(true);//设置为黑色背景
            builder.applyTo(basePopupView);//在此处添加到dialog里面

            if(!basePopupView.Ĉ()){
                basePopupView.ā();
            }
        } catch (Exception e){
            CrashReporter.reportCrash(e);
            e.printStackTrace();
        }
    }

    public static boolean isEmptyString(String str) {
        // Both null and "" count as empty.
        return TextUtils.isEmpty(str);
    }
}
