package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

public class UserProfile {
    @JSONField(name = "valid")
    public int valid;
    /**
     * JSON key "id" lands in userId, not in a field named id.
     */
    @JSONField(name = "id")
    public int userId;
    @JSONField(name = "money")
    public float money;
    /**
     * int here, but SignInInfo and ClockInStatus hold point as long.
     */
    @JSONField(name = "point")
    public int point;
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "headimgurl")
    public String headimgurl;
    @JSONField(name = "isNewCustomer")
    public int isNewCustomer;
    @JSONField(name = "bindMobile")
    public int bindMobile;
    @JSONField(name = "bindWechat")
    public int bindWechat;
    @JSONField(name = "hasWithdraw")
    public int hasWithdraw;
    @JSONField(name = "hasShowDoubleDialog")
    public int hasShowDoubleDialog;
    @JSONField(name = "bindInviteCode")
    public int bindInviteCode;
    @JSONField(name = "startDoublePoint")
    public int startDoublePoint;

    @JSONField(name = "inviteCode")
    public String inviteCode;
    @JSONField(name = "stepNumber")
    public int stepNumber;
    @JSONField(name = "stepSalt")
    public String stepSalt;
}
