/*
 * Runnable that repaints a FoxBaseDownloadDialog for one download state, reaching every view
 * through the dialog's static accessors. The state and progress text are fixed at construction,
 * and run picks one of five layouts. In each one, three text views get wording chosen by whether
 * o0Ă0000o0૭Ă(dialog) is non-null, and the Ā view and the ooą0000ooɞą view are set to opposite
 * visibility. It changes views, so it must run on the main thread, as Android requires.
 */
package ads.tracking.util;

import android.view.View;

import com.mediamain.android.base.util.FoxBaseDownloadDialog;
import com.mediamain.android.base.util.f;

/**
 * 更新下载对话框的状态文本和进度条。
 */
public class DownloadStateUpdater implements Runnable {
    /**
     * Dialog whose views are updated; run reads each view through a FoxBaseDownloadDialog static
     * accessor and null-checks it before use.
     */
    public final FoxBaseDownloadDialog dialog;
    /**
     * Selects the layout in run: values 1 to 5 each have a case, and any other value falls to
     * default and changes nothing.
     */
    public final int state;
    /**
     * Progress as text. State 1 parses it with Integer.valueOf, so there it must be an integer
     * string such as "42". State 2 only passes it to f.ā, and states 3 to 5 ignore it.
     */
    public final String progress;

    /**
     * Stores the values as given; nothing is checked until run.
     */
    public DownloadStateUpdater(FoxBaseDownloadDialog dialog, int state, String progress) {
        this.dialog = dialog;
        this.state = state;
        this.progress = progress;
    }

    @Override
    public void run() {
        // After cases 3 to 5 ooą0000ooɞą is visible and Ā hidden. After cases 1 and 2 ooą0000ooɞą
        // is hidden and Ā is shown only when f.ā(progress) is false. A view whose accessor returns
        // null is simply skipped.
        switch (this.state) {
            case 1:
                if (FoxBaseDownloadDialog.ă(this.dialog) != null) {
                    // Non-null o0Ă0000o0૭Ă(dialog) picks one wording and null picks the other; the
                    // same test is repeated for ă and Ą in every case.
                    if (FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog) != null) {
                        FoxBaseDownloadDialog.ă(this.dialog).setText("安装并打开即可获得奖励");
                    } else {
                        FoxBaseDownloadDialog.ă(this.dialog).setText("务必使用本下载包安装,快速领取奖励！");
                    }
                }
                if (FoxBaseDownloadDialog.oOĄ0000oO(this.dialog) != null) {
                    // oOĄ0000oO shows that object's getApplicationName() only when the object
                    // exists and f.ā is false for the name; otherwise it shows the fixed "奖励即将到账"
                    // text.
                    if (FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog) != null && !f.ā(FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog).getApplicationName())) {
                        FoxBaseDownloadDialog.oOĄ0000oO(this.dialog).setText(FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog).getApplicationName());
                    } else {
                        FoxBaseDownloadDialog.oOĄ0000oO(this.dialog).setText("奖励即将到账");
                    }
                }
                if (FoxBaseDownloadDialog.Ą(this.dialog) != null) {
                    if (FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog) != null) {
                        FoxBaseDownloadDialog.Ą(this.dialog).setText("请务必使用下载的安装包安装应用");
                    } else {
                        FoxBaseDownloadDialog.Ą(this.dialog).setText("下载中");
                    }
                }
                if (FoxBaseDownloadDialog.ooą0000ooɞą(this.dialog) != null) {
                    // Cases 1 and 2 hide ooą0000ooɞą, so Ā is left to show the progress.
                    FoxBaseDownloadDialog.ooą0000ooɞą(this.dialog).setVisibility(View.GONE);
                }
                // Ā is revealed only when f.ā(progress) is false. With progress "42" it becomes
                // visible and is set to 42. When f.ā is true, Ā keeps its current visibility and
                // value.
                if (FoxBaseDownloadDialog.Ā(this.dialog) != null && !f.ā(this.progress)) {
                    FoxBaseDownloadDialog.Ā(this.dialog).setVisibility(View.VISIBLE);
                    FoxBaseDownloadDialog.Ā(this.dialog).setProgress(Integer.valueOf(this.progress).intValue());
                }
                break;
            // Case 2 mirrors case 1, but Ą never shows "下载中", and Ā is forced to 100 whatever
            // number progress holds, still gated by f.ā(progress).
            case 2:
                if (FoxBaseDownloadDialog.ă(this.dialog) != null) {
                    if (FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog) != null) {
                        FoxBaseDownloadDialog.ă(this.dialog).setText("安装并打开即可获得奖励");
                    } else {
                        FoxBaseDownloadDialog.ă(this.dialog).setText("务必使用本下载包安装,快速领取奖励!");
                    }
                }
                if (FoxBaseDownloadDialog.oOĄ0000oO(this.dialog) != null) {
                    if (FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog) != null && !f.ā(FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog).getApplicationName())) {
                        FoxBaseDownloadDialog.oOĄ0000oO(this.dialog).setText(FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog).getApplicationName());
                    } else {
                        FoxBaseDownloadDialog.oOĄ0000oO(this.dialog).setText("奖励即将到账");
                    }
                }
                // Both branches give Ą the same install reminder, so here o0Ă0000o0૭Ă(dialog) does
                // not change the outcome.
                if (FoxBaseDownloadDialog.Ą(this.dialog) != null) {
                    if (FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog) != null) {
                        FoxBaseDownloadDialog.Ą(this.dialog).setText("请务必使用下载的安装包安装应用");
                    } else {
                        FoxBaseDownloadDialog.Ą(this.dialog).setText("请务必使用下载的安装包安装应用");
                    }
                }
                if (FoxBaseDownloadDialog.ooą0000ooɞą(this.dialog) != null) {
                    FoxBaseDownloadDialog.ooą0000ooɞą(this.dialog).setVisibility(View.GONE);
                }
                if (FoxBaseDownloadDialog.Ā(this.dialog) != null && !f.ā(this.progress)) {
                    FoxBaseDownloadDialog.Ā(this.dialog).setVisibility(View.VISIBLE);
                    FoxBaseDownloadDialog.Ā(this.dialog).setProgress(100.0F);
                }
                break;
            // Case 3 hides Ā and shows ooą0000ooɞą labelled "立即安装". Ą also reads "立即安装" when
            // o0Ă0000o0૭Ă(dialog) is null.
            case 3:
                if (FoxBaseDownloadDialog.ă(this.dialog) != null) {
                    if (FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog) != null) {
                        FoxBaseDownloadDialog.ă(this.dialog).setText("安装并打开即可获得奖励");
                    } else {
                        FoxBaseDownloadDialog.ă(this.dialog).setText("务必使用本下载包安装,快速领取奖励!");
                    }
                }
                if (FoxBaseDownloadDialog.oOĄ0000oO(this.dialog) != null) {
                    if (FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog) != null && !f.ā(FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog).getApplicationName())) {
                        FoxBaseDownloadDialog.oOĄ0000oO(this.dialog).setText(FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog).getApplicationName());
                    } else {
                        FoxBaseDownloadDialog.oOĄ0000oO(this.dialog).setText("奖励即将到账");
                    }
                }
                if (FoxBaseDownloadDialog.Ą(this.dialog) != null) {
                    if (FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog) != null) {
                        FoxBaseDownloadDialog.Ą(this.dialog).setText("请务必使用下载的安装包安装应用");
                    } else {
                        FoxBaseDownloadDialog.Ą(this.dialog).setText("立即安装");
                    }
                }
                if (FoxBaseDownloadDialog.Ā(this.dialog) != null) {
                    FoxBaseDownloadDialog.Ā(this.dialog).setVisibility(View.GONE);
                }
                if (FoxBaseDownloadDialog.ooą0000ooɞą(this.dialog) != null) {
                    FoxBaseDownloadDialog.ooą0000ooɞą(this.dialog).setVisibility(View.VISIBLE);
                    FoxBaseDownloadDialog.ooą0000ooɞą(this.dialog).setText("立即安装");
                }
                break;
            // Case 4 uses open-to-claim texts for ooą0000ooɞą, for Ą in both branches, and for ă
            // only when o0Ă0000o0૭Ă(dialog) is non-null; Ā is hidden.
            case 4:
                if (FoxBaseDownloadDialog.ă(this.dialog) != null) {
                    if (FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog) != null) {
                        FoxBaseDownloadDialog.ă(this.dialog).setText("就差一步：打开即可领奖");
                    } else {
                        FoxBaseDownloadDialog.ă(this.dialog).setText("务必使用本下载包安装,快速领取奖励！");
                    }
                }
                if (FoxBaseDownloadDialog.oOĄ0000oO(this.dialog) != null) {
                    if (FoxBaseDownloadDialog.oOĄ0000oO(this.dialog) != null && FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog) != null && !f.ā(FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog).getApplicationName())) {
                        FoxBaseDownloadDialog.oOĄ0000oO(this.dialog).setText(FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog).getApplicationName());
                    } else {
                        FoxBaseDownloadDialog.oOĄ0000oO(this.dialog).setText("奖励即将到账");
                    }
                }
                if (FoxBaseDownloadDialog.Ą(this.dialog) != null) {
                    if (FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog) != null) {
                        FoxBaseDownloadDialog.Ą(this.dialog).setText("点击下方按钮,前往领取奖励");
                    } else {
                        FoxBaseDownloadDialog.Ą(this.dialog).setText("打开应用领奖");
                    }
                }
                if (FoxBaseDownloadDialog.Ā(this.dialog) != null) {
                    FoxBaseDownloadDialog.Ā(this.dialog).setVisibility(View.GONE);
                }
                if (FoxBaseDownloadDialog.ooą0000ooɞą(this.dialog) != null) {
                    FoxBaseDownloadDialog.ooą0000ooɞą(this.dialog).setVisibility(View.VISIBLE);
                    FoxBaseDownloadDialog.ooą0000ooɞą(this.dialog).setText("打开领取奖励");
                }
                break;
            // Case 5 hides Ā and turns ooą0000ooɞą into the retry prompt "下载失败请点击重试", while the
            // text views keep the install reminders used in cases 1 to 3.
            case 5:
                if (FoxBaseDownloadDialog.ă(this.dialog) != null) {
                    if (FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog) != null) {
                        FoxBaseDownloadDialog.ă(this.dialog).setText("安装并打开即可获得奖励");
                    } else {
                        FoxBaseDownloadDialog.ă(this.dialog).setText("务必使用本下载包安装,快速领取奖励!");
                    }
                }
                if (FoxBaseDownloadDialog.oOĄ0000oO(this.dialog) != null) {
                    if (FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog) != null && !f.ā(FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog).getApplicationName())) {
                        FoxBaseDownloadDialog.oOĄ0000oO(this.dialog).setText(FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog).getApplicationName());
                    } else {
                        FoxBaseDownloadDialog.oOĄ0000oO(this.dialog).setText("奖励即将到账");
                    }
                }
                if (FoxBaseDownloadDialog.Ą(this.dialog) != null) {
                    if (FoxBaseDownloadDialog.o0Ă0000o0૭Ă(this.dialog) != null) {
                        FoxBaseDownloadDialog.Ą(this.dialog).setText("请务必使用下载的安装包安装应用");
                    } else {
                        FoxBaseDownloadDialog.Ą(this.dialog).setText("请务必使用下载的安装包安装应用");
                    }
                }
                if (FoxBaseDownloadDialog.Ā(this.dialog) != null) {
                    FoxBaseDownloadDialog.Ā(this.dialog).setVisibility(View.GONE);
                }
                if (FoxBaseDownloadDialog.ooą0000ooɞą(this.dialog) != null) {
                    FoxBaseDownloadDialog.ooą0000ooɞą(this.dialog).setVisibility(View.VISIBLE);
                    FoxBaseDownloadDialog.ooą0000ooɞą(this.dialog).setText("下载失败请点击重试");
                }
                break;
            // Any other state, including 0 and negatives, leaves the dialog exactly as it was.
            default:
                break;
        }
    }
}
