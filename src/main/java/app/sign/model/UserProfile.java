/*
 * fastjson model of the signed-in user: account flags, money and points, a token, profile strings,
 * binding flags, an invite code and step data. Many getter/setter pairs with other names read or
 * write the same few fields: point, startDoublePoint, headimgurl, nickname, hasWithdraw,
 * bindWechat and bindMobile. A write through any alias therefore changes what every other alias of
 * that field returns. All of these aliases are excluded from fastjson serialization and
 * deserialization, so only the stored fields appear in JSON.
 */
package app.sign.model;

import com.alibaba.fastjson.annotation.JSONField;

public class UserProfile {
    @JSONField(name = "valid")
    public int valid;
    /**
     * Read from the JSON key id, not userId.
     */
    @JSONField(name = "id")
    public int userId;
    @JSONField(name = "money")
    public float money;
    /**
     * An int, and each long setter below narrows its argument into it.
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
    /**
     * Backs seven alias getter/setter pairs plus getSwitchState, so one write shows up through all
     * of them.
     */
    @JSONField(name = "startDoublePoint")
    public int startDoublePoint;
    /** The counts the double-gold offer waits on (ConditionalRefreshCallback); 0 unless the server sends them. */
    public int freeCount;
    public int shareCount;
    public int rewardCount;

    @JSONField(name = "inviteCode")
    public String inviteCode;
    @JSONField(name = "stepNumber")
    public int stepNumber;
    @JSONField(name = "stepSalt")
    public String stepSalt;

    // The names below are the ones the screens read; each stands for the field it returns. They
    // are left out of the stored JSON.

    @JSONField(serialize = false, deserialize = false)
    public long getCoins() {
        // Widened from int, so the result always stays within the int range even though the return
        // type is long.
        return point;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setCoins(long coins) {
        // The cast narrows to int and keeps only the low 32 bits; for example,
        // setCoins(3000000000L) stores -1294967296, which every point alias then returns.
        this.point = (int) coins;
    }

    @JSONField(serialize = false, deserialize = false)
    public long getGold() {
        return point;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setGold(long gold) {
        // Same narrowing cast as setCoins, so values outside the int range wrap.
        this.point = (int) gold;
    }

    @JSONField(serialize = false, deserialize = false)
    public long getGoldCoins() {
        return point;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setGoldCoins(long goldCoins) {
        // Same narrowing cast as setCoins, so values outside the int range wrap.
        this.point = (int) goldCoins;
    }

    @JSONField(serialize = false, deserialize = false)
    public long getCoinRate() {
        // Returns the point total, the same value as getCoins and getGold.
        return point;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setCoinRate(long coinRate) {
        // Same narrowing cast as setCoins, so values outside the int range wrap.
        this.point = (int) coinRate;
    }

    @JSONField(serialize = false, deserialize = false)
    public int getCoinRatio() {
        // Returns startDoublePoint, as getGoldRate, getRatio, getExchangeRate, getCoinBase,
        // getCoinNum, getDoubleStatus and getSwitchState also do.
        return startDoublePoint;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setCoinRatio(int coinRatio) {
        this.startDoublePoint = coinRatio;
    }

    @JSONField(serialize = false, deserialize = false)
    public int getGoldRate() {
        return startDoublePoint;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setGoldRate(int goldRate) {
        this.startDoublePoint = goldRate;
    }

    @JSONField(serialize = false, deserialize = false)
    public int getRatio() {
        return startDoublePoint;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setRatio(int ratio) {
        this.startDoublePoint = ratio;
    }

    @JSONField(serialize = false, deserialize = false)
    public int getExchangeRate() {
        return startDoublePoint;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setExchangeRate(int exchangeRate) {
        this.startDoublePoint = exchangeRate;
    }

    @JSONField(serialize = false, deserialize = false)
    public int getCoinBase() {
        return startDoublePoint;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setCoinBase(int coinBase) {
        this.startDoublePoint = coinBase;
    }

    @JSONField(serialize = false, deserialize = false)
    public int getCoinNum() {
        return startDoublePoint;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setCoinNum(int coinNum) {
        this.startDoublePoint = coinNum;
    }

    @JSONField(serialize = false, deserialize = false)
    public int getDoubleStatus() {
        return startDoublePoint;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setDoubleStatus(int doubleStatus) {
        this.startDoublePoint = doubleStatus;
    }

    @JSONField(serialize = false, deserialize = false)
    public String getAvatar() {
        // Shares headimgurl with getHeadUrl and setHeadUrl.
        return headimgurl;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setAvatar(String avatar) {
        this.headimgurl = avatar;
    }

    @JSONField(serialize = false, deserialize = false)
    public String getHeadUrl() {
        return headimgurl;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setHeadUrl(String headUrl) {
        this.headimgurl = headUrl;
    }

    @JSONField(serialize = false, deserialize = false)
    public String getUserName() {
        // Shares nickname with the JSON field, so setUserName also changes what is serialized as
        // nickname.
        return nickname;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setUserName(String userName) {
        this.nickname = userName;
    }

    @JSONField(serialize = false, deserialize = false)
    public int getWithdrawState() {
        // Shares hasWithdraw with the JSON field.
        return hasWithdraw;
    }

    @JSONField(serialize = false, deserialize = false)
    public void setWithdrawState(int withdrawState) {
        this.hasWithdraw = withdrawState;
    }

    // The screens' login flags: a tourist has bound neither WeChat (userType) nor a phone
    // (loginType); binding either is logging in (loginState 1).

    @JSONField(serialize = false, deserialize = false)
    public int getUserType() {
        // Returns bindWechat unchanged, with no mapping of its values.
        return bindWechat;
    }

    @JSONField(serialize = false, deserialize = false)
    public int getLoginType() {
        // Returns bindMobile unchanged, with no mapping of its values.
        return bindMobile;
    }

    @JSONField(serialize = false, deserialize = false)
    public int getLoginState() {
        // Only the exact value 1 counts as bound. For example, bindWechat 0 and bindMobile 1 give
        // 1, while both at 0 or both at 2 give 0.
        return bindWechat == 1 || bindMobile == 1 ? 1 : 0;
    }

    @JSONField(serialize = false, deserialize = false)
    public int getSwitchState() {
        // Has no setter of its own, so change it through any startDoublePoint alias, such as
        // setRatio.
        return startDoublePoint;
    }

    @JSONField(serialize = false, deserialize = false)
    public int getTotalIncome() {
        // Returns the same value as getCoins, but as an int with no widening.
        return point;
    }
}
