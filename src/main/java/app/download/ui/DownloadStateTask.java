/*
 * Refreshes the views of an AppDownloadDialog to match one of five numbered download states, with
 * an optional progress string. Each run first hands the state number to
 * AppDownloadDialog.setProgress, then fills the title, icon, name and description from the
 * dialog's download bean, falling back to fixed Chinese prompts when the bean or a field is
 * missing. It then shows either the progress bar (states 1 and 2) or the action button (states 3
 * to 5) and hides the other. Every view is reached through a static accessor on AppDownloadDialog
 * and null-checked before use. Because it touches Android views, run must execute on the thread
 * that owns them.
 */
package app.download.ui;

import android.view.View;

import app.fox.view.helper.DownloadDialogHelper;
import com.mediamain.android.R;
import com.mediamain.android.base.util.f;

/**
 * Holds a fixed snapshot: dialog, state and progress are set once at construction, so each state
 * change needs a new instance rather than mutating this one.
 */
public class DownloadStateTask implements Runnable {
    /**
     * Dialog whose views are rewritten; every accessor in run takes it as an argument instead of
     * being called on it as an instance method.
     */
    public final AppDownloadDialog holder;
    /**
     * Progress as text, read only by states 1 and 2. When DownloadDialogHelper.isEmptyString
     * reports it empty, those states return before touching the bar. State 1 parses it as an int;
     * state 2 ignores its value.
     */
    public final String progress;
    /**
     * Selects the branch in run. Values other than 1 to 5 make run do nothing at all, since the
     * switch has no default branch.
     */
    public final int state;

    /**
     * The state argument comes before the progress string, while the fields are declared the other
     * way round, so callers must pass (dialog, state, progress).
     */
    public DownloadStateTask(AppDownloadDialog dialog, int i, String str) {
        this.holder = dialog;
        this.state = i;
        this.progress = str;
    }

    @Override
    public void run() {
        switch (this.state) {
            // State 1: the text views are filled, the button is hidden and the bar shows the
            // parsed progress value.
            case 1:
                // The state number is passed on before any view is checked, so it is handed over
                // even when every view accessor returns null.
                AppDownloadDialog.setProgress(this.holder, 1);
                // Title priority: the bean's title unless f.ā returns true for it, then a fixed
                // install-and-open prompt. With no bean at all a different prompt is shown
                // instead.
                if (AppDownloadDialog.getTitleView(this.holder) != null) {
                    if (AppDownloadDialog.getDownloadBean(this.holder) != null) {
                        if (!f.ā(AppDownloadDialog.getDownloadBean(this.holder).getTitle())) {
                            AppDownloadDialog.getTitleView(this.holder)
                                    .setText(AppDownloadDialog.getDownloadBean(this.holder).getTitle());
                        } else {
                            AppDownloadDialog.getTitleView(this.holder).setText("安装并打开即可获得奖励");
                        }
                    } else {
                        AppDownloadDialog.getTitleView(this.holder).setText("务必使用本下载包安装,快速领取奖励！");
                    }
                }
                // The icon is changed only when the view, the bean and a non-empty icon URI all
                // exist. Otherwise it keeps whatever it showed before this run.
                if (!(AppDownloadDialog.getIconView(this.holder) == null
                        || AppDownloadDialog.getDownloadBean(this.holder) == null
                        || DownloadDialogHelper
                        .isEmptyString(AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri()))) {
                    // Removes the view's background drawable before the image URL is set, in every
                    // state that reaches this block.
                    AppDownloadDialog.getIconView(this.holder).setBackgroundDrawable(null);
                    if (AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri().startsWith("http")) {
                        AppDownloadDialog.getIconView(this.holder).setImageUrl(
                                AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri(),
                                R.drawable.fox_app_iocn_default);
                    } else {
                        AppDownloadDialog.getIconView(this.holder).setImageUrl("http:"
                                        + AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri(),
                                R.drawable.fox_app_iocn_default);
                    }
                }
                // Unlike title and description, the name uses one fallback text both when the bean
                // is missing and when f.ā returns true for its application name.
                if (AppDownloadDialog.getNameView(this.holder) != null) {
                    if (AppDownloadDialog.getDownloadBean(this.holder) == null
                            || f.ā(AppDownloadDialog.getDownloadBean(this.holder).getApplicationName())) {
                        AppDownloadDialog.getNameView(this.holder).setText("奖励即将到账");
                    } else {
                        AppDownloadDialog.getNameView(this.holder)
                                .setText(AppDownloadDialog.getDownloadBean(this.holder).getApplicationName());
                    }
                }
                // Description falls back to a use-this-package prompt when the bean exists but f.ā
                // returns true for its description, and to a separate in-progress text when there
                // is no bean.
                if (AppDownloadDialog.getDescView(this.holder) != null) {
                    if (AppDownloadDialog.getDownloadBean(this.holder) != null) {
                        if (!f.ā(AppDownloadDialog.getDownloadBean(this.holder).getDesc())) {
                            AppDownloadDialog.getDescView(this.holder)
                                    .setText(AppDownloadDialog.getDownloadBean(this.holder).getDesc());
                        } else {
                            AppDownloadDialog.getDescView(this.holder).setText("请务必使用下载的安装包安装应用");
                        }
                    } else {
                        AppDownloadDialog.getDescView(this.holder).setText("下载中");
                    }
                }
                // Hidden in states 1 and 2; states 3 to 5 make it visible again.
                if (AppDownloadDialog.getDownloadButton(this.holder) != null) {
                    AppDownloadDialog.getDownloadButton(this.holder).setVisibility(View.GONE);
                }
                // An empty progress string or a missing bar returns early, leaving the bar's
                // visibility and value as they were.
                if (AppDownloadDialog.getDownloadBar(this.holder) == null
                        || DownloadDialogHelper.isEmptyString(this.progress)) {
                    return;
                }
                AppDownloadDialog.getDownloadBar(this.holder).setVisibility(View.VISIBLE);
                // Integer.valueOf requires a decimal integer string such as "42". Anything else,
                // for example "42.5", throws NumberFormatException, which run does not catch.
                AppDownloadDialog.getDownloadBar(this.holder).setProgress(Integer.valueOf(this.progress).intValue());
                return;
            // State 2 repeats the text logic of state 1 but pins the bar at full instead of
            // reading the progress value.
            case 2:
                AppDownloadDialog.setProgress(this.holder, 2);
                if (AppDownloadDialog.getTitleView(this.holder) != null) {
                    if (AppDownloadDialog.getDownloadBean(this.holder) != null) {
                        if (!f.ā(AppDownloadDialog.getDownloadBean(this.holder).getTitle())) {
                            AppDownloadDialog.getTitleView(this.holder)
                                    .setText(AppDownloadDialog.getDownloadBean(this.holder).getTitle());
                        } else {
                            AppDownloadDialog.getTitleView(this.holder).setText("安装并打开即可获得奖励");
                        }
                    } else {
                        // Same missing-bean title branch as state 1; only the final exclamation
                        // mark differs in form.
                        AppDownloadDialog.getTitleView(this.holder).setText("务必使用本下载包安装,快速领取奖励!");
                    }
                }
                if (!(AppDownloadDialog.getIconView(this.holder) == null
                        || AppDownloadDialog.getDownloadBean(this.holder) == null
                        || DownloadDialogHelper
                        .isEmptyString(AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri()))) {
                    AppDownloadDialog.getIconView(this.holder).setBackgroundDrawable(null);
                    if (AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri().startsWith("http")) {
                        AppDownloadDialog.getIconView(this.holder).setImageUrl(
                                AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri(),
                                R.drawable.fox_app_iocn_default);
                    } else {
                        AppDownloadDialog.getIconView(this.holder).setImageUrl("http:"
                                        + AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri(),
                                R.drawable.fox_app_iocn_default);
                    }
                }
                if (AppDownloadDialog.getNameView(this.holder) != null) {
                    if (AppDownloadDialog.getDownloadBean(this.holder) == null
                            || f.ā(AppDownloadDialog.getDownloadBean(this.holder).getApplicationName())) {
                        AppDownloadDialog.getNameView(this.holder).setText("奖励即将到账");
                    } else {
                        AppDownloadDialog.getNameView(this.holder)
                                .setText(AppDownloadDialog.getDownloadBean(this.holder).getApplicationName());
                    }
                }
                if (AppDownloadDialog.getDescView(this.holder) != null) {
                    if (AppDownloadDialog.getDownloadBean(this.holder) != null) {
                        if (!f.ā(AppDownloadDialog.getDownloadBean(this.holder).getDesc())) {
                            AppDownloadDialog.getDescView(this.holder)
                                    .setText(AppDownloadDialog.getDownloadBean(this.holder).getDesc());
                        } else {
                            AppDownloadDialog.getDescView(this.holder).setText("请务必使用下载的安装包安装应用");
                        }
                    } else {
                        // Here both description fallbacks use the same prompt, so a missing bean
                        // looks the same as a bean whose description f.ā rejects.
                        AppDownloadDialog.getDescView(this.holder).setText("请务必使用下载的安装包安装应用");
                    }
                }
                if (AppDownloadDialog.getDownloadButton(this.holder) != null) {
                    AppDownloadDialog.getDownloadButton(this.holder).setVisibility(View.GONE);
                }
                // The progress string must still be non-empty to reach the bar, even though its
                // value is not used below.
                if (AppDownloadDialog.getDownloadBar(this.holder) == null
                        || DownloadDialogHelper.isEmptyString(this.progress)) {
                    return;
                }
                AppDownloadDialog.getDownloadBar(this.holder).setVisibility(View.VISIBLE);
                // A fixed float 100.0f rather than the parsed string, so a progress of "37" still
                // shows a full bar in this state.
                AppDownloadDialog.getDownloadBar(this.holder).setProgress(100.0f);
                return;
            // States 3 to 5 swap the bar for the button; they differ only in their fallback texts
            // and the button label.
            case 3:
                // Passed on first, as in states 1 and 2, before any view is checked.
                AppDownloadDialog.setProgress(this.holder, 3);
                if (AppDownloadDialog.getTitleView(this.holder) != null) {
                    if (AppDownloadDialog.getDownloadBean(this.holder) != null) {
                        if (!f.ā(AppDownloadDialog.getDownloadBean(this.holder).getTitle())) {
                            AppDownloadDialog.getTitleView(this.holder)
                                    .setText(AppDownloadDialog.getDownloadBean(this.holder).getTitle());
                        } else {
                            AppDownloadDialog.getTitleView(this.holder).setText("安装并打开即可获得奖励");
                        }
                    } else {
                        AppDownloadDialog.getTitleView(this.holder).setText("务必使用本下载包安装,快速领取奖励!");
                    }
                }
                if (!(AppDownloadDialog.getIconView(this.holder) == null
                        || AppDownloadDialog.getDownloadBean(this.holder) == null
                        || DownloadDialogHelper
                        .isEmptyString(AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri()))) {
                    AppDownloadDialog.getIconView(this.holder).setBackgroundDrawable(null);
                    if (AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri().startsWith("http")) {
                        AppDownloadDialog.getIconView(this.holder).setImageUrl(
                                AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri(),
                                R.drawable.fox_app_iocn_default);
                    } else {
                        AppDownloadDialog.getIconView(this.holder).setImageUrl("http:"
                                        + AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri(),
                                R.drawable.fox_app_iocn_default);
                    }
                }
                if (AppDownloadDialog.getNameView(this.holder) != null) {
                    if (AppDownloadDialog.getDownloadBean(this.holder) == null
                            || f.ā(AppDownloadDialog.getDownloadBean(this.holder).getApplicationName())) {
                        AppDownloadDialog.getNameView(this.holder).setText("奖励即将到账");
                    } else {
                        AppDownloadDialog.getNameView(this.holder)
                                .setText(AppDownloadDialog.getDownloadBean(this.holder).getApplicationName());
                    }
                }
                if (AppDownloadDialog.getDescView(this.holder) != null) {
                    if (AppDownloadDialog.getDownloadBean(this.holder) != null) {
                        if (!f.ā(AppDownloadDialog.getDownloadBean(this.holder).getDesc())) {
                            AppDownloadDialog.getDescView(this.holder)
                                    .setText(AppDownloadDialog.getDownloadBean(this.holder).getDesc());
                        } else {
                            AppDownloadDialog.getDescView(this.holder).setText("请务必使用下载的安装包安装应用");
                        }
                    } else {
                        // Without a bean the description shows the same text as the button label
                        // set below.
                        AppDownloadDialog.getDescView(this.holder).setText("立即安装");
                    }
                }
                // The bar is hidden before the button is checked, so it disappears even when the
                // button accessor returns null and run returns early.
                if (AppDownloadDialog.getDownloadBar(this.holder) != null) {
                    AppDownloadDialog.getDownloadBar(this.holder).setVisibility(View.GONE);
                }
                if (AppDownloadDialog.getDownloadButton(this.holder) == null) {
                    return;
                }
                AppDownloadDialog.getDownloadButton(this.holder).setVisibility(View.VISIBLE);
                // Button label for this state reads "install now".
                AppDownloadDialog.getDownloadButton(this.holder).setText("立即安装");
                return;
            // State 4 has its own title and description fallbacks, both prompting the user to open
            // the app to claim the reward.
            case 4:
                AppDownloadDialog.setProgress(this.holder, 4);
                if (AppDownloadDialog.getTitleView(this.holder) != null) {
                    if (AppDownloadDialog.getDownloadBean(this.holder) != null) {
                        if (!f.ā(AppDownloadDialog.getDownloadBean(this.holder).getTitle())) {
                            AppDownloadDialog.getTitleView(this.holder)
                                    .setText(AppDownloadDialog.getDownloadBean(this.holder).getTitle());
                        } else {
                            // Used only when a bean exists but f.ā returns true for its title; the
                            // missing-bean title matches the other states.
                            AppDownloadDialog.getTitleView(this.holder).setText("就差一步：打开即可领奖");
                        }
                    } else {
                        AppDownloadDialog.getTitleView(this.holder).setText("务必使用本下载包安装,快速领取奖励！");
                    }
                }
                if (!(AppDownloadDialog.getIconView(this.holder) == null
                        || AppDownloadDialog.getDownloadBean(this.holder) == null
                        || DownloadDialogHelper
                        .isEmptyString(AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri()))) {
                    AppDownloadDialog.getIconView(this.holder).setBackgroundDrawable(null);
                    if (AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri().startsWith("http")) {
                        AppDownloadDialog.getIconView(this.holder).setImageUrl(
                                AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri(),
                                R.drawable.fox_app_iocn_default);
                    } else {
                        AppDownloadDialog.getIconView(this.holder).setImageUrl("http:"
                                        + AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri(),
                                R.drawable.fox_app_iocn_default);
                    }
                }
                if (AppDownloadDialog.getNameView(this.holder) != null) {
                    if (AppDownloadDialog.getDownloadBean(this.holder) == null
                            || f.ā(AppDownloadDialog.getDownloadBean(this.holder).getApplicationName())) {
                        AppDownloadDialog.getNameView(this.holder).setText("奖励即将到账");
                    } else {
                        AppDownloadDialog.getNameView(this.holder)
                                .setText(AppDownloadDialog.getDownloadBean(this.holder).getApplicationName());
                    }
                }
                if (AppDownloadDialog.getDescView(this.holder) != null) {
                    if (AppDownloadDialog.getDownloadBean(this.holder) != null) {
                        if (!f.ā(AppDownloadDialog.getDownloadBean(this.holder).getDesc())) {
                            AppDownloadDialog.getDescView(this.holder)
                                    .setText(AppDownloadDialog.getDownloadBean(this.holder).getDesc());
                        } else {
                            AppDownloadDialog.getDescView(this.holder).setText("点击下方按钮,前往领取奖励");
                        }
                    } else {
                        // Missing-bean description for this state, distinct from the bean-present
                        // fallback above it.
                        AppDownloadDialog.getDescView(this.holder).setText("打开应用领奖");
                    }
                }
                // Hidden regardless of the progress field, which states 3 to 5 never read.
                if (AppDownloadDialog.getDownloadBar(this.holder) != null) {
                    AppDownloadDialog.getDownloadBar(this.holder).setVisibility(View.GONE);
                }
                if (AppDownloadDialog.getDownloadButton(this.holder) == null) {
                    return;
                }
                AppDownloadDialog.getDownloadButton(this.holder).setVisibility(View.VISIBLE);
                // Button label for this state asks the user to open the app and claim the reward.
                AppDownloadDialog.getDownloadButton(this.holder).setText("打开领取奖励");
                return;
            // State 5 shows the button with a retry label; its title and description fallbacks
            // match state 2.
            case 5:
                AppDownloadDialog.setProgress(this.holder, 5);
                if (AppDownloadDialog.getTitleView(this.holder) != null) {
                    if (AppDownloadDialog.getDownloadBean(this.holder) != null) {
                        if (!f.ā(AppDownloadDialog.getDownloadBean(this.holder).getTitle())) {
                            AppDownloadDialog.getTitleView(this.holder)
                                    .setText(AppDownloadDialog.getDownloadBean(this.holder).getTitle());
                        } else {
                            AppDownloadDialog.getTitleView(this.holder).setText("安装并打开即可获得奖励");
                        }
                    } else {
                        AppDownloadDialog.getTitleView(this.holder).setText("务必使用本下载包安装,快速领取奖励!");
                    }
                }
                if (!(AppDownloadDialog.getIconView(this.holder) == null
                        || AppDownloadDialog.getDownloadBean(this.holder) == null
                        || DownloadDialogHelper
                        .isEmptyString(AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri()))) {
                    AppDownloadDialog.getIconView(this.holder).setBackgroundDrawable(null);
                    if (AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri().startsWith("http")) {
                        AppDownloadDialog.getIconView(this.holder).setImageUrl(
                                AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri(),
                                R.drawable.fox_app_iocn_default);
                    } else {
                        AppDownloadDialog.getIconView(this.holder).setImageUrl("http:"
                                        + AppDownloadDialog.getDownloadBean(this.holder).getAppIconUri(),
                                R.drawable.fox_app_iocn_default);
                    }
                }
                if (AppDownloadDialog.getNameView(this.holder) != null) {
                    if (AppDownloadDialog.getDownloadBean(this.holder) == null
                            || f.ā(AppDownloadDialog.getDownloadBean(this.holder).getApplicationName())) {
                        AppDownloadDialog.getNameView(this.holder).setText("奖励即将到账");
                    } else {
                        AppDownloadDialog.getNameView(this.holder)
                                .setText(AppDownloadDialog.getDownloadBean(this.holder).getApplicationName());
                    }
                }
                if (AppDownloadDialog.getDescView(this.holder) != null) {
                    if (AppDownloadDialog.getDownloadBean(this.holder) != null) {
                        if (!f.ā(AppDownloadDialog.getDownloadBean(this.holder).getDesc())) {
                            AppDownloadDialog.getDescView(this.holder)
                                    .setText(AppDownloadDialog.getDownloadBean(this.holder).getDesc());
                        } else {
                            AppDownloadDialog.getDescView(this.holder).setText("请务必使用下载的安装包安装应用");
                        }
                    } else {
                        // As in state 2, both description fallbacks use the same prompt here.
                        AppDownloadDialog.getDescView(this.holder).setText("请务必使用下载的安装包安装应用");
                    }
                }
                // Hidden before the button check, as in states 3 and 4.
                if (AppDownloadDialog.getDownloadBar(this.holder) != null) {
                    AppDownloadDialog.getDownloadBar(this.holder).setVisibility(View.GONE);
                }
                if (AppDownloadDialog.getDownloadButton(this.holder) == null) {
                    return;
                }
                AppDownloadDialog.getDownloadButton(this.holder).setVisibility(View.VISIBLE);
                // The label says the download failed and asks for a tap to retry; any click
                // handling lies outside this runnable.
                AppDownloadDialog.getDownloadButton(this.holder).setText("下载失败请点击重试");
                return;
        }
    }
}
