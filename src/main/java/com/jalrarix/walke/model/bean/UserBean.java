/*
 * Holds user profile and session data parsed by fastjson: identity, tokens, balance, invite code,
 * step salt and several integer status fields.
 */
package com.jalrarix.walke.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class UserBean {

    @JSONField(name = "id")
    public int id;

    /**
     * Kept apart from the static AppInfo.token; nothing in this class copies between them.
     */
    @JSONField(name = "token")
    public String token;

    @JSONField(name = "nickname")
    public String nickname;

    @JSONField(name = "headimgurl")
    public String headimgurl;

    @JSONField(name = "point")
    public int point;

    @JSONField(name = "money")
    public float money;

    @JSONField(name = "valid")
    public int valid;//0-用户无效,1-用户有效

    /**
     * Held as an int, so it is limited to the 32-bit signed range.
     */
    @JSONField(name = "expireTime")
    public int expireTime;

    @JSONField(name = "inviteCode")
    public String inviteCode;

    @JSONField(name = "refreshToken")
    public String refreshToken;

    @JSONField(name = "stepSalt")
    public String stepSalt;

    @JSONField(name = "startDoublePoint")
    public int startDoublePoint;

    /**
     * These ints default to 0 when their keys are absent from the JSON.
     */
    @JSONField(name = "isNewCustomer")
    public int isNewCustomer;

    @JSONField(name = "bindInviteCode")
    public int bindInviteCode;

    @JSONField(name = "hasWithdraw")
    public int hasWithdraw; //是否提现过

    @JSONField(name = "bindMobile")
    public int bindMobile;

    @JSONField(name = "bindWechat")
    public int bindWechat;

}
