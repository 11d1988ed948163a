package ads.mediation

import app.sign.model.UserRefreshEvent
import org.greenrobot.eventbus.EventBus

/**
 * Called once a home-page task has paid: the screens reload the user's gold and top info.
 * (Also called as app.util.EventTracker.trackEvent and app.util.AdMediator.showAd.)
 */
object MediationHelper {
    fun refresh() {
        EventBus.getDefault().post(UserRefreshEvent())
    }
}
