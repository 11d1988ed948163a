package app.ads

import app.util.DateUtil

/**
 * Policy for the ads the app shows on its own (not asked for by the user): while ads are switched
 * on, one such ad a day. A recorded show closes the day; the daily reset, a refresh and a reset
 * (another user) open it again.
 */
object AdPolicy {
    /** Day (DateUtil.today()) of the last recorded show; null when none since the last reset. */
    private var shownDay: String? = null

    @JvmStatic
    fun isAdAllowed(): Boolean = AdShowConfig.isShowAd() && shownDay != DateUtil.today()

    @JvmStatic
    fun shouldShowInterstitial(): Boolean = isAdAllowed()

    @JvmStatic
    fun recordShow() {
        shownDay = DateUtil.today()
    }

    @JvmStatic
    fun recordInterstitialShown() = recordShow()

    @JvmStatic
    fun resetDaily() {
        shownDay = null
    }

    @JvmStatic
    fun reset() = resetDaily()

    @JvmStatic
    fun refresh() = resetDaily()
}
