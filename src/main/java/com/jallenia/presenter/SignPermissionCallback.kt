package com.jallenia.presenter

/**
 * 权限回调 Lambda
 */
internal val signPermissionCallback: (Array<String>) -> Unit = { permissions ->
    // 不处理权限申请结果
}
