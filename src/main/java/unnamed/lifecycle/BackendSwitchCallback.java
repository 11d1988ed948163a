package unnamed.lifecycle;

/**
 * 应用前后台切换回调
 */
public interface BackendSwitchCallback {
    /** 回到前台（第一个页面可见） */
    void onFrontendSelected();

    /** 进入后台（最后一个页面不可见） */
    void onBackendSelected();
}
