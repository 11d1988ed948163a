package app.obvevio.request

import app.data.repository.EntryRepository
import app.game.ui.callback.ActionListener
import app.sign.model.GameCounts

/**
 * 赚金币页面请求器。
 *
 * 负责赚金币相关接口的发起与回调转发，
 * 内持有 [app.data.repository.EntryRepository] 实例。
 */
class ObveVioRequester {

    // ==================== 请求监听器 ====================

    /**
     * 请求监听接口，由调用方实现以接收请求结果回调。
     */
    interface RequestListener {
        /**
         * 请求完成回调。
         *
         * @param counts 接口返回的数据
         */
        fun onResult(counts: GameCounts)
    }

    // ==================== 依赖 ====================

    /** 入口仓库，负责发起赚金币相关请求 */
    var entryRepository = EntryRepository()

    // ==================== 核心方法 ====================

    /**
     * 向后端请求赚金币入口数据。
     *
     * 通过 [app.data.repository.EntryRepository] 拉取入口信息，
     * 并将结果及错误分别转发至 [DataCallback] 与 [ErrorAction]。
     *
     * @param params 请求参数
     * @param obveVioView 赚金币页面，用于接收成功回调及错误回调
     */
    fun requestTask(params: HashMap<String, String>, obveVioView: ActionListener) {
        // Success goes to DataCallback and failure to ErrorAction, both bound to obveVioView.
        entryRepository.getEntries(params)
            .subscribe(
                DataCallback<Any>(obveVioView),
                ErrorAction<Any>(obveVioView)
            )
    }

    /**
     * 向后端请求赚金币任务列表，并通过 [listener] 回传结果。
     *
     * @param listener 请求结果监听器，接收成功回调
     * @param obveVioView 赚金币页面，用于接收错误回调
     */
    fun requestTaskWithListener(listener: RequestListener, obveVioView: ActionListener) {
        // Only success reaches listener. RequestListener has no error method, so failures go to
        // obveVioView through ErrorCallback.
        entryRepository.getEntryList()
            .subscribe(
                DataConsumer<Any>(listener),
                ErrorCallback<Any>(obveVioView)
            )
    }
}
