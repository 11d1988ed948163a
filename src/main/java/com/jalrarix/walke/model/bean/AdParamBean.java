/*
 * Carries ad placement settings parsed by fastjson: a fill sequence string, a points range, a
 * position, a wait time and one weight for each of three ad networks.
 */
package com.jalrarix.walke.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AdParamBean {
    //广告组件的填充顺序
    @JSONField(name = "fillSequence")
    public String fillsequence;

    //积分起始档位
    @JSONField(name = "pointFrom")
    public int pointfrom;

    //积分结束档位
    @JSONField(name = "pointTo")
    public int pointto;

    //广告位置
    @JSONField(name = "adPosition")
    public int adposition;

    //等待时间
    @JSONField(name = "waitingSeconds")
    public Integer waitingSeconds;

    //广点通权重
    @JSONField(name = "tencentWeight")
    public int tencentweight;

    //星图权重
    @JSONField(name = "starWeight")
    public int starweight;

    //穿山甲权重
    @JSONField(name = "pangolinWeight")
    public int pangolinweight;

}
