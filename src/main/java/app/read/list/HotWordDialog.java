/*
 * Shows a full-screen dialog of search keywords for one reading task, with the task's progress and
 * a close button. showDialog stores the activity, task bean and listener in statics and then
 * builds the dialog. The constructor lays out the views, then requests keywords;
 * HotWordLoadCallback fills keywords and refreshes the adapter. Clicking a keyword or the close
 * button dismisses the dialog and forwards the event to the static listener.
 */
package app.read.list;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.garvetix.read.R;
import com.garvetix.read.bean.ReadBean;
import com.garvetix.read.bean.ReadHotBean;
import com.garvetix.read.bean.model.ReadHotWordC2S;

import java.util.ArrayList;
import java.util.List;

import read.api.ReadApi;

public class HotWordDialog extends Dialog {
    public List<String> keywords = new ArrayList<>();
    public TextView progressText;
    public RecyclerView recyclerView;
    public HotWordAdapter adapter;
    public ImageView closeButton;
    public LinearLayout changeButton;
    public List<ReadHotBean> hotWords;
    /**
     * These statics hold at most one dialog's context at a time; calling showDialog again replaces
     * all four.
     */
    public static HotWordDialog instance;
    public static HotWordDialog.HotWordListener listener;
    public static Activity activity;
    public static ReadBean bean;

    /**
     * bean and activity must already be set, as showDialog does, because initViews and
     * loadHotWords read them. initViews runs first so the adapter exists before any load result
     * arrives.
     */
    public HotWordDialog(@NonNull Context context) {
        super(context, R.style.appDialog);
        this.setContentView(R.layout.dialog_read_hot_word);
        this.initViews();
        this.loadHotWords();
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // Once closed, the statics let go of this dialog, its activity and its listener. This runs
        // after the click that closed the dialog has told the listener.
        this.setOnDismissListener(dialog -> {
            if (instance == dialog) {
                instance = null;
                activity = null;
                listener = null;
            }
        });
    }

    public static HotWordDialog.HotWordListener getListener() {
        return listener;
    }

    /**
     * Asks for the keywords of the current static bean's task; the result goes to
     * HotWordLoadCallback, which writes into this dialog.
     */
    public final void loadHotWords() {
        ReadHotWordC2S request = new ReadHotWordC2S();
        request.task_id = bean.task_id;
        ReadApi.requestHotWord(request, new HotWordLoadCallback(this), null);
    }

    @Override
    public void show() {
        super.show();
        // Full-screen window anchored to the bottom
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.gravity = 80;
        attributes.width = -1;
        attributes.height = -1;
        // Clearing the decor view's padding lets the content reach the screen edges instead of
        // keeping the default inset.
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.getWindow().setAttributes(attributes);
    }

    public final void initViews() {
        this.progressText = (TextView) this.findViewById(R.id.tv_read_progress);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.rv_read_hotword);
        this.closeButton = (ImageView) this.findViewById(R.id.iv_read_close);
        this.changeButton = (LinearLayout) this.findViewById(R.id.iv_read_change);
        this.closeButton.setOnClickListener(new HotWordCloseListener(this));
        this.changeButton.setOnClickListener(new ClearHistoryClickListener(this));
        // Shows progress as user_count over read_count, for example 3 of 10 reads gives 完成进度3/10.
        this.progressText.setText(String.format("完成进度%s/%s", bean.user_count, bean.read_count));
        // Keywords are laid out as chips in rows that wrap onto new lines and are packed to the
        // start of each line.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(activity);
        manager.setFlexDirection(0);
        manager.setFlexWrap(1);
        manager.setJustifyContent(0);
        this.adapter = new HotWordAdapter(this.keywords);
        this.adapter.setListener(new HotWordItemClickListener(this));
        this.recyclerView.setLayoutManager(manager);
        this.recyclerView.setAdapter(this.adapter);
    }

    public static void reloadHotWords(HotWordDialog dialog) {
        // Static entry point that reruns the keyword request on the given dialog.
        dialog.loadHotWords();
    }

    public static void showDialog(Activity activity, ReadBean bean, HotWordListener listener) {
        HotWordDialog.activity = activity;
        HotWordDialog.bean = bean;
        HotWordDialog.listener = listener;
        instance = new HotWordDialog(activity);
        instance.show();
    }

    public interface HotWordListener {
        void close();

        void onKeywordClick(String url);
    }
}
