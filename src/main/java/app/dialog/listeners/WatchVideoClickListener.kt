/*
 * Plays a reward video from the idiom game's watch button. In the callback given to
 * showVideoRewardAd it requests points for this position and passes the results to
 * IdiomRewardReceivedSubscriber.
 */
package app.dialog.listeners

import android.view.View
import android.widget.TextView
import app.data.repository.PointRepository2
import kotlin.jvm.internal.Ref

/**
 * 点击观看视频按钮的监听器
 * 先展示广告，再以位置序号请求积分接口
 */
internal class WatchVideoClickListener(
    /** 外部 Fragment，通过 [IdiomFragment.showVideoRewardAd] 触发广告 */
    @JvmField val taskLauncher: IdiomFragment,
    /** 点击时所在的游戏位置索引 */
    val index: Int,
    @JvmField val button1: Ref.ObjectRef<TextView>,
    @JvmField val title1: Ref.ObjectRef<TextView>
) : View.OnClickListener {

    override fun onClick(view: View) {
        taskLauncher.showVideoRewardAd({
            // 以从 1 开始的序号作为请求参数
            val params = hashMapOf("number" to (index + 1).toString())
            // this inside the lambda is the listener, which gives the subscriber its button and
            // title refs.
            PointRepository2.fetchPointInfo(params)
                .subscribe(
                    IdiomRewardReceivedSubscriber(this),
                    EmptyErrorAction2.INSTANCE
                )
        })
    }
}
