/*
 * Logs in by device id and keeps day-based registration markers in preferences. Both login paths
 * save the id under the same key and send it to LabelRepository.saveLabels. visitorLogin always
 * makes a fresh id and returns the Observable on the main thread. login reuses a stored id and
 * reports to a LoginListener itself. The file also exposes date keys and the session token for
 * screens that compare them.
 */
package app.ads

import android.content.Context
import android.text.TextUtils
import app.data.repository.LabelRepository
import ads.mediation.PrefsHelper
import app.sign.model.UserProfile
import app.util.DateFormatter
import app.util.DateUtil
import app.util.PreferencesWrapper
import com.jalrarix.walke.MyApplication
import com.jalrarix.walke.base.BaseDataBean
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.UUID

object LoginManager {
    private val visitorIdKey: String = "visiter_deviceid"
    private val todayRegisterKey: String = "today_register"
    private val todayRegisterTimeKey: String = "today_register_time"

    /**
     * 游客登录
     */
    fun visitorLogin(): Observable<BaseDataBean<UserProfile?>?> {
        // appContext must already be set; the !! throws otherwise.
        val context: Context = MyApplication.appContext!!
        // Every call makes a new id and overwrites any stored one.
        val deviceId: String = UUID.randomUUID().toString()
        PreferencesWrapper.getInstance(context).editWith {
            putString(visitorIdKey, deviceId)
        }
        val request: HashMap<String?, String?> = HashMap<String?, String?>()
        request.put("deviceId", deviceId)
        return LabelRepository.saveLabels(request).observeOn(AndroidSchedulers.mainThread())
    }

    val isTodayRegistered: Boolean
        /**
         * 记录的注册日期是否为今天，未记录时先记录
         */
        get() {
            // The first read stores the current date, so later reads compare that stored date with
            // today: true on that day, false from the next day on. If appContext is null, lastDate
            // stays null, nothing is stored and the result is false.
            var lastDate: String? = MyApplication.appContext?.let { PrefsHelper.getString2(it, todayRegisterKey) }
            if ("" == lastDate) {
                lastDate = DateFormatter.currentDate()
                PrefsHelper.putString(MyApplication.appContext!!, todayRegisterKey, lastDate)
            }
            return lastDate == DateFormatter.todayDate()
        }

    val todayRegisterTime: String?
        /**
         * 获取今日注册时间，未记录时记录当前时间
         */
        get() {
            // The first read records the current date-time and later reads return it unchanged; a
            // null appContext gives null and nothing is stored.
            var time: String? = MyApplication.appContext?.let { PrefsHelper.getString2(it, todayRegisterTimeKey) }
            if ("" == time) {
                time = DateFormatter.currentDateTime()
                PrefsHelper.putString(MyApplication.appContext!!, todayRegisterTimeKey, time)
            }
            return time
        }

    val isLoggedIn: Boolean
        get() {
            // A null token also counts as empty, so it is treated as logged out.
            return !TextUtils.isEmpty(UserSession.instance.userInfo.token)
        }

    fun login(loginListener: LoginListener) {
        val context: Context = MyApplication.appContext!!
        var deviceId: String?
        deviceId = PreferencesWrapper.getInstance(context).getString(visitorIdKey, "")
        if (deviceId.isNullOrEmpty()) {
            deviceId = UUID.randomUUID().toString()
        }
        val deviceId1 = deviceId
        PreferencesWrapper.getInstance(context).editWith {
            putString(visitorIdKey, deviceId1)
        }

        val request: HashMap<String?, String?> = HashMap<String?, String?>()
        request.put("deviceId", deviceId)
        // No observeOn is applied here, unlike visitorLogin, so the listener is called on whatever
        // thread saveLabels emits on.
        LabelRepository.saveLabels(request).subscribe(LoginCallback<Any>(loginListener), LoginErrorAction<Any>(loginListener))
    }

    /**
     * Gives Java callers the private key; the argument is the singleton itself.
     */
    @JvmStatic
    fun getTodayRegisterKey(manager: LoginManager): String = manager.todayRegisterKey

    @JvmStatic
    fun getTodayRegisterTimeKey(manager: LoginManager): String = manager.todayRegisterTimeKey

    /** Today's day key, as the home page compares it to spot a new day. */
    fun getToday(): String = DateUtil.today()

    /** The last seven days, oldest first, for the step chart. */
    fun getWeekDays(): List<String> = DateUtil.getWeekDates()

    /** The logged-in user's token; a change means another user logged in. */
    fun getToken(): String = UserSession.instance.token

    interface LoginListener {
        fun onSuccess()

        fun onFailure()
    }
}
