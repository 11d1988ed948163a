/*
 * Keeps one shared Fox ad view and a daily per-user show counter stored in preferences. loadAd
 * destroys any previous ad, builds a new one for the activity, attaches a FoxAdListener and
 * requests the ad for the current user. The counter is stored under a key built from the user id,
 * and refreshAdCount zeroes it when the saved date differs from today. The static read and write
 * helpers simply forward to the instance methods.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;

import app.ads.UserSession;
import app.util.DateFormatter;

import com.mediamain.android.view.FoxCustomerTm;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FoxAdManager {
    @NotNull
    public static final FoxAdManager instance = new FoxAdManager();
    @Nullable
    public static FoxCustomerTm foxAd;


    public static final int readAdShowCount(FoxAdManager manager, Context context) {
        return manager.getAdShowCount(context);
    }

    public static final void writeAdShowCount(FoxAdManager manager, Context context, int count) {
        manager.saveAdShowCount(context, count);
    }

    public static final FoxCustomerTm getFoxAd(FoxAdManager manager) {
        return foxAd;
    }

    public final void loadAd(@NotNull Activity activity) {
        // A finishing activity gets no ad request, and the current foxAd is left as it is.
        if (activity.isFinishing()) {
            return;
        } else {
            try {
                if (foxAd != null) {
                    foxAd.destroy();
                    foxAd = null;
                }
                foxAd = new FoxCustomerTm(activity);
                FoxCustomerTm listenerTarget = foxAd;
                if (listenerTarget != null) {
                    listenerTarget.setAdListener(new FoxAdListener(activity));
                }

                FoxCustomerTm loadTarget = foxAd;
                if (loadTarget != null) {
                    // Requests a fixed ad slot, passing the user id as a string. Any exception
                    // while building or loading the ad is swallowed, so foxAd keeps whatever value
                    // it was last given.
                    loadTarget.loadAd(365609, String.valueOf(UserSession.instance.getUserInfo().userId));
                }

            } catch (Exception e) {
                // 广告加载失败时忽略
            }
        }
    }

    public final int getAdShowCount(@NotNull Context context) {
        return PrefsHelper.INSTANCE.getInt(context, this.getAdCountKey());
    }

    public final void saveAdShowCount(@NotNull Context context, int count) {
        PrefsHelper.INSTANCE.putInt(context, this.getAdCountKey(), count);
    }

    public final void refreshAdCount(@NotNull Context ctx, @Nullable String prefix) {
        StringBuilder stringBuilder = new StringBuilder();
        if (prefix == null) {
            prefix = "";
        }
        // The key is the prefix followed by "tuia_ad". A null or empty prefix is replaced by
        // "tuia", which gives "tuiatuia_ad".
        String countKey = stringBuilder.append(prefix.length() == 0 ? "tuia" : prefix).append("tuia_ad").toString();
        String savedDate = instance.getSavedDate(ctx);
        // 首次使用或跨天时清零展示次数
        if (savedDate == null || savedDate.length() == 0) {
            PrefsHelper.INSTANCE.putInt(ctx, countKey, 0);
            instance.saveDate(ctx);
        } else if (!savedDate.equals(DateFormatter.Companion.today())) {
            PrefsHelper.INSTANCE.putInt(ctx, instance.getAdCountKey(), 0);
            instance.saveDate(ctx);
        }

    }

    public final String getAdCountKey() {
        return UserSession.instance.getUserId() + "tuia_ad";
    }

    public final void saveDate(@NotNull Context context) {
        PrefsHelper.INSTANCE.putString(context, "tuia_date", DateFormatter.Companion.today());
    }

    public final String getSavedDate(@NotNull Context context) {
        return PrefsHelper.INSTANCE.getString(context, "tuia_date");
    }
}
