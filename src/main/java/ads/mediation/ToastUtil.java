package ads.mediation;

import android.content.Context;

import app.common.ToastKt;

import com.jalrarix.walke.MyApplication;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.Nullable;

public final class ToastUtil {
    public static final ToastUtil instance = new ToastUtil();

    @JvmStatic
    public static  void showToast(@Nullable String msg)  {
        Context ctx = MyApplication.appContext;
        if (ctx != null) {
            String text = msg;
            if (msg == null) {
                text = "";
            }

            ToastKt.showToast(ctx, text, false, 4, null);
        }

    }


}
