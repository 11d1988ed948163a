/*
 * Video ad callback that posts the sign-in info's doubleSignedSecret to the double-point
 * repository when the video finishes. The response goes to UserInfoCallback and any error to
 * NetworkErrorAction2, and both receive this listener. Closing uses the interface default, and
 * starting does nothing.
 */
package app.dialog.listeners;

import app.ad.callback.VideoAdCallback;
import app.data.repository.DoublePointRepository;
import app.sign.model.SignInInfo;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleSignVideoListener implements VideoAdCallback {

    public final ObveVioFragment owner;

    /**
     * This class never calls it; the handlers created below receive this listener and so can reach
     * it.
     */
    public final ObveVioFragment.DoneCallback callback;

    public DoubleSignVideoListener(ObveVioFragment owner, ObveVioFragment.DoneCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onVideoComplete() {
        DoublePointRepository repo = DoublePointRepository.INSTANCE;
        SignInInfo signInfo = this.owner.getSignInfo();
        // Missing sign-in info throws NullPointerException before any request is made, and the
        // following throw is never reached.
        if (signInfo == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String secret = signInfo.doubleSignedSecret;
        // Throws if the secret is null, so postDoublePoints never receives null.
        Intrinsics.checkExpressionValueIsNotNull(secret, "obveVioBean!!.doubleSignedSecret");
        repo.postDoublePoints(secret)
                .subscribe(new UserInfoCallback(this), new NetworkErrorAction2(this));
    }

    @Override
    public void onVideoClose() {
        VideoAdCallback.DefaultImpls.onVideoClose(this);
    }

    @Override
    public void onVideoStart() {
    }
}
