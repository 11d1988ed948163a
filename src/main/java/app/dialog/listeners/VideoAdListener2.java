package app.dialog.listeners;

import app.ad.callback.VideoAdCallback;
import app.data.repository.DoublePointRepository;
import app.sign.model.SignInInfo;

/**
 * 加倍领取视频广告回调
 */
public final class VideoAdListener2 implements VideoAdCallback {
    public final MineFragment owner;
    public final ObveVioFragment.DoneCallback adListener;

    public VideoAdListener2(MineFragment owner, ObveVioFragment.DoneCallback adListener) {
        this.owner = owner;
        this.adListener = adListener;
    }

    @Override
    public void onVideoComplete() {
        //看完视频之后请求加倍领取
        DoublePointRepository repository = DoublePointRepository.INSTANCE;
        // The request is keyed by the bean's doubleSignedSecret; success updates local totals,
        // failure shows a toast and refreshes.
        SignInInfo obveVioBean = owner.getObveVioBean();
        String doubleSignedSecret = obveVioBean.doubleSignedSecret;
        //请求成功或者失败对应的回调方法
        repository.postDoublePoints(doubleSignedSecret).subscribe(new BeanSuccessHandler(this), new NetworkErrorHandler(this));
    }

    @Override
    public void onAdClose() {
        // Delegates to the interface's default close behaviour.
        VideoAdCallback.DefaultImpls.onAdClose(this);
    }

    @Override
    public void onAdShow() {}
}
