/*
 * Handles the hot-word response for one dialog. On code 0 it stores the beans and copies each
 * keyword into the dialog's keyword list before redrawing the grid. A non-zero code shows a toast
 * with the server message, and a failed request is only logged.
 */
package app.read.list;

import android.util.Log;

import com.garvetix.read.bean.model.ReadHotWordS2C;

import app.net.client.ResultCallback;
import app.log.ToastUtil;

public class HotWordLoadCallback implements ResultCallback {
    public final HotWordDialog dialog;

    public HotWordLoadCallback(HotWordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object response, Object extra) {
        ReadHotWordS2C result = (ReadHotWordS2C) response;
        if (result.code != 0) {
            ToastUtil.showToast("搜索热词失败" + result.msg);
        } else {
            this.dialog.hotWords = result.data;
            // A null or empty data list skips the copy, but the adapter is still refreshed.
            if (this.dialog.hotWords != null && this.dialog.hotWords.size() > 0) {
                for (int i = 0; i < this.dialog.hotWords.size(); ++i) {
                    HotWordDialog target = this.dialog;
                    // Keywords are appended after any already in the list, in response order.
                    target.keywords.add(this.dialog.hotWords.get(i).kwd);
                }
            }

            this.dialog.adapter.setWords(this.dialog.keywords);
            this.dialog.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Object error) {
        Log.e("hotword", "error");
    }
}
