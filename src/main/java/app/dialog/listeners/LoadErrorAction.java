/*
 * Error action for an idiom load that makes the fragment's gold icon clickable again, and does
 * nothing when the icon is null.
 */
package app.dialog.listeners;

import android.widget.ImageView;

import rx.functions.Action1;

/**
 * 习语加载失败回调——恢复金币图标的可点击状态（图标可能为空）。
 */
public final class LoadErrorAction implements Action1<Throwable> {

    public final IdiomFragment holder;

    public LoadErrorAction(IdiomFragment holder) {
        this.holder = holder;
    }

    @Override
    public final void call(Throwable th) {
        ImageView imageView = holder.getGoldIcon();
        if (imageView != null) {
            imageView.setClickable(true);
        }
    }
}
