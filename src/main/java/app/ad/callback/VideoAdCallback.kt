/*
 * Declares callbacks for video ad playback and ad display. Only onVideoComplete must be
 * implemented; every other hook has an empty default body.
 */
package app.ad.callback

/**
 * 视频广告回调接口
 */
interface VideoAdCallback {
    /**
     * 视频开始播放回调
     */
    fun onVideoStart() {
    }

    /**
     * 视频播放完成回调
     */
    fun onVideoComplete()

    /**
     * 视频关闭回调
     */
    fun onVideoClose() {
    }

    /**
     * 广告流程结束回调
     */
    fun onFinished() {
    }

    /**
     * 广告展示回调
     */
    fun onAdShow() {
    }

    fun onAdShown() {
    }

    /**
     * 广告关闭回调
     */
    fun onAdClose() {
    }

    fun onAdClosed() {
    }
}
