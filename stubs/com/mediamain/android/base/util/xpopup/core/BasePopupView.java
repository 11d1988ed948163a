// Stand-in for the popup view the H5 ad SDK (com.mediamain.android) embeds (an XPopup copy): a
// full-window layer added to the activity's content view; show/dismiss call the lifecycle hooks
// and the DialogStateListener set by the app's PopupBuilder.
package com.mediamain.android.base.util.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ad.sdk.core.util.popup.listener.DialogStateListener;

public abstract class BasePopupView extends FrameLayout {
    /** settings from PopupBuilder */
    public Boolean hasBlur = false;
    public Boolean dismissOnBackPress = true;
    public Boolean autoDismiss = true;
    public Boolean touchEnabled = true;
    public Boolean darkTheme = false;
    public DialogStateListener listener;

    private final FrameLayout contentView;
    private boolean showing;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        contentView = new FrameLayout(context);
        addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, contentView, true);
        }
        setFocusableInTouchMode(true);
    }

    /** the layout shown in the popup */
    public abstract int getImplLayoutId();

    public View getPopupContentView() {
        return contentView;
    }

    /** created once, before the first show */
    public void ooą0000ooɞą() {
    }

    /** after each show */
    public void oĀ00000o() {
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** show */
    public BasePopupView ā() {
        Activity activity = activity();
        if (showing || activity == null || activity.isFinishing()) return this;
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        setBackgroundColor(Boolean.TRUE.equals(darkTheme) ? Color.parseColor("#99000000") : Color.TRANSPARENT);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!created) {
            created = true;
            ooą0000ooɞą();
        }
        showing = true;
        requestFocus();
        oĀ00000o();
        if (listener != null) listener.onShow();
        return this;
    }

    /** dismiss */
    public void OOoć000OOoهć() {
        if (!showing) return;
        showing = false;
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (listener != null) listener.onDismiss();
    }

    /** is showing */
    public boolean Ĉ() {
        return showing;
    }

    /** is dismissed */
    public boolean Ooĉ000Ooဖĉ() {
        return !showing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(autoDismiss) && Boolean.TRUE.equals(touchEnabled)) {
            OOoć000OOoهć();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && Boolean.TRUE.equals(dismissOnBackPress)) {
            OOoć000OOoهć();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
