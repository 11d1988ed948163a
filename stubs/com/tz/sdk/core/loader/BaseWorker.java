// Stand-in for the Coral ad SDK core (com.tz.sdk.core): only the members this app calls.
// One step of a load: run() does the work, results go to the main thread, doNext() runs the next
// step.
package com.tz.sdk.core.loader;

import android.os.Handler;
import android.os.Looper;

import com.tz.sdk.core.ad.ADExtras;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public abstract class BaseWorker<T extends BaseWorker, L extends IADLoaderListener> extends ADExtras implements Runnable {
    public L mIADLoaderListener;
    public BaseWorker mNextWorker;
    public final Handler mUIHandler = new Handler(Looper.getMainLooper());

    public T listen(L listener) {
        this.mIADLoaderListener = listener;
        return (T) this;
    }

    public T next(BaseWorker worker) {
        this.mNextWorker = worker;
        return (T) this;
    }

    @Override
    public T with(HashMap tMap) {
        super.with(tMap);
        return (T) this;
    }

    @Override
    public T with(String key, Object value) {
        super.with(key, value);
        return (T) this;
    }

    public void doNext() {
        if (mNextWorker != null) {
            mNextWorker.run();
        }
    }

    /** Runs the result on the main thread; with next, the next step follows it there. */
    public void onSyncResult(final Runnable result, final boolean next) {
        mUIHandler.post(() -> {
            result.run();
            if (next) {
                doNext();
            }
        });
    }

    /** Runs the result on the main thread; with next, the next step runs here at once. */
    public void onAsyncResult(Runnable result, boolean next) {
        mUIHandler.post(result);
        if (next) {
            doNext();
        }
    }
}
