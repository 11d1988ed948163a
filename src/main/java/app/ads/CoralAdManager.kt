/*
 * Starts the Coral ad engine, requests rewarded app-download ads and checks phone-state and
 * storage permissions. initEngine builds an ADEngineConfig with the app's channel and starts the
 * shared ADEngine. loadDownloadAd sends the current user's id as request options and delivers the
 * results to a CoralAdListener through AdListenerAdapter.
 */
package app.ads

import android.Manifest
import android.content.Context
import app.analytics.AppVersion
import app.analytics.PermissionHelper
import com.tz.sdk.coral.ad.CoralAD
import com.tz.sdk.core.ad.ADSource
import com.tz.sdk.core.ad.ADType
import com.tz.sdk.core.engine.ADEngine
import com.tz.sdk.core.engine.ADEngineConfig
import com.tz.sdk.core.engine.IADEngineState
import com.tz.sdk.core.loader.ADLoader

object CoralAdManager {
    val logTag = "CoralDownload"

    fun initEngine(context: Context) {
        val builder: ADEngineConfig.Builder = ADEngineConfig.Builder(context)
        // The channel comes from AppVersion, and logging, verbose output and test mode are all
        // off, so requests go out as production traffic.
        val config: ADEngineConfig = builder.source(ADSource.CORAL)
            .appKey("YOUR_CORAL_APP_KEY")
            .appSecret("YOUR_CORAL_APP_SECRET")
            .appChannel(AppVersion.channel)
            .log(false)
            .verbose(false)
            .forTest(false)
            .build()
        // Every state callback is empty, so neither a finished start nor onFailed is passed back
        // to the caller.
        ADEngine.getInstance(context).start(config, object : IADEngineState {
            override fun onIdle() {
            }

            override fun onStarting() {
            }

            override fun onStarted() {
            }

            override fun onFailed(code: Int, error: String) {
            }
        })
    }

    fun loadDownloadAd(context: Context, coralAdListener: CoralAdListener) {
        // The anonymous subclass fills the map in its init block, and both account_id and
        // login_key carry the same user id.
        val options: HashMap<String, Any> = object : HashMap<String, Any>() {
            init {
                put("task_type", 103)
                put("account_id", UserSession.instance.userInfo.userId)
                put("login_key", UserSession.instance.userInfo.userId)
            }
        }
        // Requests exactly one rewarded app-download ad. Results go through AdListenerAdapter to
        // coralAdListener.
        ADLoader(context).get(ADType.APP_DOWNLOAD).from(ADSource.CORAL).count(1).reward(true)
            .with(options).load(AdListenerAdapter(coralAdListener))
    }

    /**
     * Returns true only when all three permissions are granted; content is used as the Context.
     */
    fun hasPermissions(content: Context): Boolean {
        val permissionHelper: PermissionHelper = PermissionHelper
        return permissionHelper.hasAllPermissions(
            content,
            arrayOf<String>(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    interface CoralAdListener {
        fun onAdLoaded(ad: CoralAD)
        fun onAdError(error: String)
        fun onAdShow()
        fun onAdClicked()
        fun onAdDismiss()
        fun onAdComplete()
        fun onAdClose()

        fun onAdDownloadStart()
    }
}
