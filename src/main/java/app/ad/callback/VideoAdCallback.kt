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
    fun onVideoClose()
}
