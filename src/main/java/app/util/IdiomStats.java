/*
 * Keeps idiom-game counters in shared preferences through PrefsStore: one global total-completed
 * count, plus per-user today-completed and today-correct counts whose keys append the user token
 * to a fixed key. Call updateTodayTime before reading the today counters, because it zeroes them
 * when the stored date differs from DateUtil's today value and then records today. Each increment
 * method reads the current value and writes it back plus one.
 */
package app.util;

import android.content.Context;

import java.util.Objects;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

/**
 * 成语游戏今日/总计完成数及今日答对数的 SP 读写。
 */
public final class IdiomStats {
    public static final IdiomStats INSTANCE = new IdiomStats();

    public static String totalCompleteKey;
    public static String todayCompleteKey;
    public static String todayCorrectKey;
    public static String todayTimeKeyPrefix;

    static {
        totalCompleteKey = "idiomTotalCompleteNum";
        todayCompleteKey = "idiomTodayCompleteNum";
        todayCorrectKey = "idiom_todayCorrectNum";
        todayTimeKeyPrefix = "idiom_today_time_";
    }

    public final int getTotalCompleteNum(@NotNull Context context) {
        // A missing total is detected by the -1 default and seeded with a random value from 1 to
        // 1000 (nextInt gives 0 to 999, plus 1), so the first read never shows zero.
        if (PrefsStore.INSTANCE.getInt3(context, totalCompleteKey, -1) == -1) {
            Random random = new Random();
            int initial = random.nextInt(1000) + 1;
            PrefsStore.INSTANCE.putInt(context, totalCompleteKey, initial);
        }

        // After seeding the key exists, so the fallback 1 applies only if it is still absent.
        return PrefsStore.INSTANCE.getInt3(context, totalCompleteKey, 1);
    }

    public final void setTotalCompleteNum(Context context, int num) {
        PrefsStore store = PrefsStore.INSTANCE;
        String key = totalCompleteKey;
        store.putInt(context, key, num);
    }

    public final void incrementTotalCompleteNum(@NotNull Context context) {
        int num = getTotalCompleteNum(context);
        setTotalCompleteNum(context, num + 1);
    }

    // 日期变化时重置今日完成数与答对数
    public final void updateTodayTime(@NotNull Context context, @NotNull String userToken) {
        // With no stored date, getString3 returns an empty string, which never equals today, so a
        // user's first call also zeroes both counters.
        String time = PrefsStore.INSTANCE.getString3(context, todayTimeKeyPrefix + userToken);
        if (!Objects.equals(time, DateUtil.INSTANCE.today())) {
            setTodayCompleteNum(context, userToken, 0);
            setTodayCorrectNum(context, userToken, 0);
        }

        PrefsStore.INSTANCE.putString(context, todayTimeKeyPrefix + userToken, DateUtil.INSTANCE.today());
    }

    public final int getTodayCorrectNum(@NotNull Context context, @NotNull String userToken) {
        return PrefsStore.INSTANCE.getInt3(context, todayCorrectKey + userToken, 0);
    }

    public final void setTodayCorrectNum(Context context, String userToken, int num) {
        PrefsStore store = PrefsStore.INSTANCE;
        String key = todayCorrectKey;
        // The key is the fixed key followed directly by the token; for example, token "u1" gives
        // "idiom_todayCorrectNumu1".
        store.putInt(context, key + userToken, num);
    }

    public final void incrementTodayCorrectNum(@NotNull Context context, @NotNull String userToken) {
        int num = getTodayCorrectNum(context, userToken);
        setTodayCorrectNum(context, userToken, num + 1);
    }

    public final int getTodayCompleteNum(@NotNull Context context, @NotNull String userToken) {
        return PrefsStore.INSTANCE.getInt3(context, todayCompleteKey + userToken, 0);
    }

    public final void setTodayCompleteNum(Context context, String userToken, int num) {
        PrefsStore store = PrefsStore.INSTANCE;
        String key = todayCompleteKey;
        store.putInt(context, key + userToken, num);
    }

    public final void incrementTodayCompleteNum(@NotNull Context context, @NotNull String userToken) {
        int num = getTodayCompleteNum(context, userToken);
        setTodayCompleteNum(context, userToken, num + 1);
    }
}
