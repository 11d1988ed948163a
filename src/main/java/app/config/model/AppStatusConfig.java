package app.config.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 应用状态配置：
 *   status     状态
 *   h5Type     H5 类型
 *   randomType 随机类型
 *   point      积分
 */
public class AppStatusConfig {

    /**
     * Boxed, so a missing status stays null; the int fields default to 0.
     */
    @JSONField(name = "status")
    public Integer status;

    @JSONField(name = "h5Type")
    public int h5Type;
    @JSONField(name = "randomType")
    public int randomType;

    @JSONField(name = "point")
    public int point;
}
