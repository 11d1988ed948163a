/*
 * Background task whose doInBackground calls b.oĀ00000o with the owner's manager, download URL and
 * ad id and the stored progress, plus fixed empty strings and true flags. download returns null,
 * so onSuccess hands null to onResult, which does nothing, as do onCancel and onFail.
 */
package app.download.task;

import com.mediamain.android.base.download.b;
import com.mediamain.android.base.util.FoxBaseThreadUtils;

public class PrizeDownloadTask extends FoxBaseThreadUtils.Task {
    public final DownloadProgressListener owner;
    public final float progress;

    public PrizeDownloadTask(DownloadProgressListener owner,
                             float progress) {
        this.owner = owner;
        this.progress = progress;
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
        b.oĀ00000o(owner.manager,
                owner.downloadUrl, "", owner.adId,
                (int) progress, true, "", true);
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
