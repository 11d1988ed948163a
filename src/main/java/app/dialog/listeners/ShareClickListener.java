/*
 * On click, builds a ShareInfo with the app's promotional text and the configured share URL, and
 * hands it to an AuthLauncher created for the fragment's activity.
 */
package app.dialog.listeners;

import android.view.View;

import com.jalrarix.walke.base.ConfigBean;

import app.sign.model.ShareInfo;
import app.auth.AuthLauncher;

/**
 * 分享点击监听器
 *
 * <p>点击后分享应用信息</p>
 */
public final class ShareClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public ShareClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 点击分享按钮，分享应用信息
     */
    @Override
    public final void onClick(View v) {
        // A new launcher and share object are created on every click; nothing is kept between
        // clicks.
        Object shareLauncher = new AuthLauncher(this.fragment.getActivity());
        ShareInfo shareInfo = new ShareInfo();
        // 分享摘要
        shareInfo.setSummary("每天走几步就能挣钱，健康收益两不误");
        // 分享内容
        shareInfo.setUrl("我在人人走路赚钱App每天挣几十，你也一起来赚零花钱吧!");
        // 分享链接
        shareInfo.setTitle(ConfigBean.shareUrl);
        ((AuthLauncher) shareLauncher).share(false, shareInfo);
    }
}
