/*
 * Maps result codes to Chinese messages and tags each error with the CORAL source name. The codes
 * are the SDK's own local codes, login gateway errors, task callback and order errors, and points
 * interface errors. The messages are registered into the inherited static codeMap once, when this
 * class is first loaded.
 */
package app.reward.task;

import com.tz.sdk.core.ad.ADError;
import com.tz.sdk.core.ad.ADSource;

final public class RewardTaskError extends ADError {

    static {
        // These entries exist in the shared codeMap only after RewardTaskError has been loaded,
        // and a later put for the same code would replace the earlier text.
        codeMap.put(0, "成功");
        codeMap.put(1, "服务器错误：其他问题");

        // SDK errors
        codeMap.put(-8001, "SDK请求未发出，请检查网络");
        codeMap.put(-999, "SDK请求发出失败，请检查网络，或检查是否改变任务");
        // -555 is raised by RewardTaskRequest.run when ManagerCreator returned no CoinManager.
        codeMap.put(-555, "激励任务管理器初始化出错，请稍后重试");

        // 登录网关api
        codeMap.put(2001, "登录参数错误，请检查account_id和login_key");
        codeMap.put(2002, "账号非法，请检查account_id和login_key");
        codeMap.put(2003, "登录态过期，请检查account_id和login_key");
        codeMap.put(2004, "账号校验服务异常，请检查服务端是否收到登录校验请求，是否回参/格式是否正确/是否超时");
        codeMap.put(2005, "积分托管，但没配置登录校验接口。请接入方提供登录校验接口");

        // 回调接口api
        codeMap.put(3001, "参数错误，请检查请求参数");
        codeMap.put(3002, "产品ID不存在，访问环境不对，或珊瑚后台未配置合作伙伴（接入方提供登录校验or任务回调接口）");
        codeMap.put(3003, "账号不合法，请检查account_id和login_key");
        codeMap.put(3004, "任务不存在，请检查是否在后台配置了对应产品的任务");
        codeMap.put(3005, "任务校验失败");
        codeMap.put(3006, "任务Cache服务异常，请重试");
        codeMap.put(3007, "获取订单失败，请重试");
        codeMap.put(3008, "更新订单失败，请重试");
        codeMap.put(3016,"拉取任务太频繁，请稍后重试");

        codeMap.put(3101, "没有指定激励任务或格式出错：task_type");
        // 3102 is also reported by RewardTaskRequest.run itself when the pulled list holds no task
        // in NEW status.
        codeMap.put(3102, "没有可用任务");

        codeMap.put(3009, "接入方服务异常，请检查服务端是否收到回调请求，是否回参/格式是否正确/是否超时");
        codeMap.put(3010, "任务回调成功，接入方回复加积分失败，服务端自查加积分失败原因");
        codeMap.put(3011, "订单无效，不存在订单对应的任务，请检查任务配置");
        codeMap.put(3012, "订单不存在，后台没有对应订单记录，请检查请求和提交任务时的account_id是否不同、是否为空");
        codeMap.put(3013, "订单过期，请不要提交task_status=4的order_id");
        codeMap.put(3014, "订单重复提交，请不要提交task_status=3或者7的order_id");
        codeMap.put(3015, "订单校验失败，不满足任务条件，通常106/107出现，前2天/6天无连续提交102任务");
        codeMap.put(3017, "订单状态更新失败，请重试");
        codeMap.put(3018, "WSPD回调服务异常，请重试");
        codeMap.put(3019, "WSPD积分银行服务异常，请重试");

        // 可参考积分接口返回的错误码
        codeMap.put(4001, "参数为空等，请检查");
        codeMap.put(4002, "没有配置合作伙伴，请提服务接口（登录校验or任务回调）");
        codeMap.put(4003, "计算用户账号不合法，String类型，40位内，不能有下划线");
        codeMap.put(4004, "相同的订单ID，不加积分，order_id已经获得过积分了");
        codeMap.put(4005, "积分数量不合法，必须大于0");
    }

    /**
     * Only the code varies, and the source passed to ADError is always the CORAL name.
     */
    public RewardTaskError(int errorCode) {
        super(errorCode, ADSource.CORAL.getName());
    }

}
