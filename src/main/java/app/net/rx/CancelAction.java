/*
 * Cancels its stored call when run; CallOnSubscribe uses it as the unsubscribe action, so dropping
 * a subscription cancels that subscriber's cloned request.
 */
package app.net.rx;

import app.net.Call;

import rx.functions.Action0;

public class CancelAction implements Action0 {
    public final CallAdapters.CallOnSubscribe parent;
    public final Call cancelTarget;

    public CancelAction(CallAdapters.CallOnSubscribe callOnSubscribe, Call call) {
        parent = callOnSubscribe;
        cancelTarget = call;
    }

    @Override
    public void call() {
        cancelTarget.cancel();
    }
}
