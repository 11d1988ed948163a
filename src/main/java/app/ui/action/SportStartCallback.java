/*
 * Handles the server reply when a sport round starts, and proceeds only on code "200". It gives
 * the activity a fresh random request id and loads an insert ad under that id. One second later it
 * posts SportStartTask on the activity's main handler.
 */
package app.ui.action;

import app.ads.AdManager;

import com.jalrarix.walke.base.BaseActivity;
import com.jalrarix.walke.base.BaseDataBean;
import com.jalrarix.walke.view.activity.SportActivity;

import java.util.UUID;

import rx.functions.Action1;
import kotlin.jvm.internal.Intrinsics;

public final class SportStartCallback<T> implements Action1<BaseDataBean<String>> {
    public final SportPointClickListener activity;

    public SportStartCallback(SportPointClickListener sportPointClickListener) {
        this.activity = sportPointClickListener;
    }

    @Override
    public final void call(BaseDataBean<String> baseDataBean) {
        // Any other code, including null, is ignored silently, so no ad loads and no task is
        // posted.
        if (Intrinsics.areEqual(baseDataBean.code, "200")) {
            BaseActivity baseActivity = this.activity.activity;
            // The new id must be stored before loadInsertAd, because that call reads it back from
            // the activity.
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");
            baseActivity.setAdDoubleInsertRequestId(uuid);
            AdManager.instance.loadInsertAd(String.valueOf(this.activity.activity.getDoubleInsertAdId()), this.activity.activity.getAdDoubleInsertRequestId(), this.activity.activity, new EmptyInsertAdListener(), "");
            SportActivity.getMainHandler(this.activity.activity).postDelayed(new SportStartTask(this), 1000L);
        }
    }
}
