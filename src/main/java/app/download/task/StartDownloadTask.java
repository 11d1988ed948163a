/*
 * Background task whose doInBackground passes the wrapped task's URL, package name, save path and
 * ad id to b.oĀ00000o().oĀ00000o. It always uses a progress of 100 and false where other callers
 * pass isCancelled(). The null result reaches onResult, which, like onCancel and onFail, does
 * nothing.
 */
package app.download.task;

import com.mediamain.android.base.download.b;
import com.mediamain.android.base.util.FoxBaseThreadUtils;

public class StartDownloadTask extends FoxBaseThreadUtils.Task {

    public final AbstractDownloadTask task;

    public StartDownloadTask(AbstractDownloadTask task) {
        this.task = task;
    }

    @Override
    public Object doInBackground() throws Throwable {
        return download();
    }

    @Override
    public void onSuccess(Object result) {
        onResult((Float) result);
    }

    public Float download() throws Throwable {
        b.oĀ00000o()
                .oĀ00000o(task.downloadUrl, task.getPackageName(),
                        task.getSavePath(), 100, false, task.getAdId(), true);
        return null;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFail(Throwable t) {
    }

    public void onResult(Float result) {
    }
}
