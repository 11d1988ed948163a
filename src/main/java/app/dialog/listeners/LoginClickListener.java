/*
 * On click, starts the login-method selection screen using the context of the MineFragment it
 * wraps.
 */
package app.dialog.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalrarix.walke.view.activity.ChooseLoginActicity;

import kotlin.jvm.internal.Intrinsics;

/**
 * 登录点击监听器
 *
 * <p>打开登录选择页面让用户选择登录方式</p>
 */
public final class LoginClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public LoginClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 点击登录按钮，跳转到登录选择页面
     */
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.fragment.getContext(), ChooseLoginActicity.class);
        Context context = this.fragment.getContext();
        // A fragment that is not attached has no context, and then a NullPointerException is
        // thrown instead of starting the activity.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            context.startActivity(intent);
        }
    }
}
