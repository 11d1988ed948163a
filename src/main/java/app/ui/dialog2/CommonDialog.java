/*
 * A dialog with a title, a message and up to two buttons, built from strings stored before it is
 * shown. onCreate inflates the layout, sizes the window, finds the views and applies the text, in
 * that order. updateContent needs the views that findViews fills in. The setters only store
 * values, so text changed after onCreate appears only once updateContent runs again. Each button
 * click runs the matching callback, if one is set, and then dismisses the dialog.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.csxx.walker.R;

public class CommonDialog extends Dialog {
    public View divider;
    public String leftText;
    public String messageText;
    public String rightText;
    public String titleText;
    /**
     * A null callback means the button only dismisses the dialog.
     */
    public ActionCallback leftCallback = null;
    public ActionCallback rightCallback = null;
    public TextView messageView = null;
    public TextView leftView = null;
    public TextView rightView = null;
    public TextView titleView = null;

    public interface ActionCallback {
        void onClick();
    }

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_sg);
        setWindowLayout();
        findViews();
        updateContent();
    }

    /**
     * Each text is parsed as HTML, and its view is made visible only when the text is non-empty.
     * Nothing here hides a view again, and the message view's visibility is never changed. For
     * example, with leftText "OK" and rightText null, only the left button shows and the divider
     * is GONE.
     */
    public final void updateContent() {
        if (!TextUtils.isEmpty(this.titleText)) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setText(Html.fromHtml(this.titleText));
        }
        if (!TextUtils.isEmpty(this.messageText)) {
            this.messageView.setText(Html.fromHtml(this.messageText));
        }
        if (!TextUtils.isEmpty(this.leftText)) {
            this.leftView.setText(Html.fromHtml(this.leftText));
            this.leftView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(this.rightText)) {
            this.rightView.setText(Html.fromHtml(this.rightText));
            this.rightView.setVisibility(View.VISIBLE);
        }
        // The divider shows only when both buttons have text, and is otherwise GONE.
        if (!TextUtils.isEmpty(this.leftText) && !TextUtils.isEmpty(this.rightText)) {
            this.divider.setVisibility(View.VISIBLE);
        } else {
            this.divider.setVisibility(View.GONE);
        }
        // New listeners replace the old ones on every call. They read the callbacks at click time,
        // so a callback set after this still takes effect.
        this.leftView.setOnClickListener(new LeftButtonListener(this));
        this.rightView.setOnClickListener(new RightButtonListener(this));
    }

    /**
     * This must run after setContentView, otherwise findViewById finds nothing and updateContent
     * fails on null views.
     */
    public final void findViews() {
        this.messageView = (TextView) findViewById(R.id.tv_message);
        this.leftView = (TextView) findViewById(R.id.tv_left);
        this.rightView = (TextView) findViewById(R.id.tv_right);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.divider = findViewById(R.id.line);
    }

    public final void setWindowLayout() {
        Window dialogWindow = getWindow();
        // getWindow can return null, for example on a dialog with no window yet, so both values
        // are checked before use.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                // A full-width, content-height, centred window.
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.CENTER;
                dialogWindow.setAttributes(lp);
            }
        }
    }

    /**
     * Stored only; the shown dialog changes after updateContent runs.
     */
    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setLeftCallback(ActionCallback leftCallback) {
        this.leftCallback = leftCallback;
    }

    public void setRightCallback(ActionCallback rightCallback) {
        this.rightCallback = rightCallback;
    }

    /**
     * Static accessors for the button listeners; they return null when no callback was set.
     */
    public static ActionCallback getLeftCallback(CommonDialog dialog) {
        return dialog.leftCallback;
    }

    public static ActionCallback getRightCallback(CommonDialog dialog) {
        return dialog.rightCallback;
    }
}
