package app.network.api;

import com.jalrarix.walke.base.BaseDataBean;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import app.sign.model.UserProfile;

/**
 * 登录相关接口类
 */
public interface LoginApi {
    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("/login/sendMobileCode")
    Observable<BaseDataBean<String>> sendMobileCode(@FieldMap HashMap<String, String> params);

    /**
     * 手机登录
     */
    @FormUrlEncoded
    @POST("/login/doMobileLogin")
    Observable<BaseDataBean<UserProfile>> mobileLogin(@FieldMap HashMap<String, String> params);

    /**
     * 游客登录
     */
    @FormUrlEncoded
    @POST("/login/doRegisterTourist")
    Observable<BaseDataBean<UserProfile>> registerTourist(@FieldMap HashMap<String, String> params);

    /**
     * 绑定微信
     */
    @FormUrlEncoded
    @POST("/login/doBindWechat")
    Observable<BaseDataBean<UserProfile>> bindWechat(@FieldMap HashMap<String, String> params);
}
