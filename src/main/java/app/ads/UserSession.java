/*
 * Keeps the signed-in user's token and profile in static caches backed by SharedPreferences
 * through PrefsHelper. Reads load lazily from preferences on first use; writes update the cache
 * and preferences together. Without an application context, getters return "" or a fresh empty
 * UserProfile and writes do nothing. Profile saves post a UserInfoChangedEvent on the default
 * EventBus. The static overloads ignore their context argument and use the application context.
 */
package app.ads;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jalrarix.walke.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import ads.mediation.PrefsHelper;
import app.sign.model.UserInfoChangedEvent;
import app.sign.model.UserProfile;

public final class UserSession {
    public static final UserSession instance = new UserSession();
    public static final UserSession INSTANCE = instance;

    //存在本地的key
    public static String userInfoKey = "user_info_bean_json";
    public static String tokenKey = "user_token";

    public static String cachedToken;
    public static UserProfile userInfo;

    @NotNull
    public final String getToken() {
        Context context = MyApplication.appContext;
        if (context != null) {
            // A non-empty cached token is returned without reading preferences again, so a token
            // changed in preferences elsewhere is not seen.
            boolean isEmptyToken = cachedToken == null || "".equals(cachedToken);
            if (isEmptyToken) {
                String token = PrefsHelper.INSTANCE.getString(context, tokenKey);

                //不为空就缓存
                if (!(token == null || token.length() == 0)) {
                    cachedToken = token;
                } else {
                    // With no stored token, the saved profile JSON is parsed and its token used;
                    // this also fills the profile cache as a side effect.
                    token = PrefsHelper.INSTANCE.getString(context, userInfoKey);
                    if (!(token == null || token.length() == 0)) {

                        userInfo = JSON.parseObject(token, UserProfile.class);
                        cachedToken = userInfo != null ? userInfo.token : null;
                    }
                }
            }
            //为null则返回空
            return cachedToken == null ? "" : cachedToken;
        } else {
            return "";
        }
    }

    /**
     * 是否是会员
     *
     */
    public final boolean isMember() {
        // Membership means startDoublePoint equals 1; with no stored profile the empty UserProfile
        // is checked.
        return getUserInfo().startDoublePoint == 1;
    }

    public final void setToken(@NotNull String token) {
        cachedToken = token;
        Context context = MyApplication.appContext;
        if (context != null) {
            PrefsHelper.INSTANCE.putString(context, tokenKey, token);
        }
    }

    /**
     * 登出
     *
     */
    public final void logout() {
        // Only the new-customer flag is reset and saved; the token and cached profile stay in
        // place.
        getUserInfo().isNewCustomer = 0;
        setUserInfo(getUserInfo());
    }

    @NotNull
    public final UserProfile getUserInfo() {
        Context context = MyApplication.appContext;
        if (context != null) {
            if (userInfo == null) {
                String info = PrefsHelper.INSTANCE.getString(context, userInfoKey);
                if (!(info == null || info.length() == 0)) {
                    userInfo = JSON.parseObject(info, UserProfile.class);
                }
            }

            if (userInfo == null) {
                // A new empty object is returned each time, so changes to it are kept only if it
                // is passed to setUserInfo.
                return new UserProfile();
            } else {
                return userInfo;
            }
        } else {
            return new UserProfile();
        }
    }

    /**
     * 是否是新用户
     *
     */
    public final boolean isNewUser() {
        return getUserInfo().isNewCustomer == 1;
    }

    @NotNull
    public final String getUserId() {
        // String.valueOf turns the numeric id into text, giving the default id's text when no
        // profile is stored.
        return String.valueOf(getUserInfo().userId);
    }

    public final void setUserInfo(@NotNull UserProfile userInfo) {
        Context context = MyApplication.appContext;
        if (context != null) {
            // Cache, preferences and event are all skipped when there is no context, so a save
            // made then is lost.
            UserSession.userInfo = userInfo;
            PrefsHelper.INSTANCE.putString(context, userInfoKey, JSON.toJSONString(userInfo));
            EventBus.getDefault().post(new UserInfoChangedEvent());
        }
    }

    /**
     * The user info read with a context, as the tabs and presenters call it.
     */
    @NotNull
    public static UserProfile getUserInfo(@NotNull Context context) {
        return instance.getUserInfo();
    }

    @NotNull
    public static String getUserId(@NotNull Context context) {
        return instance.getUserId();
    }

    @NotNull
    public static String getToken(@NotNull Context context) {
        return instance.getToken();
    }

    public static void saveUserInfo(@NotNull Context context, @NotNull UserProfile userInfo) {
        instance.setUserInfo(userInfo);
    }
}
