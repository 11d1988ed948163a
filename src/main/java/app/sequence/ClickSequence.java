/*
 * Builds and persists a four-slot list of AppStatusConfig entries as JSON under
 * "lastSequenceData". loadSequence creates the list when lastFetchTime is zero and otherwise
 * reloads it, refreshing slots only when at least two minutes have passed since the last refresh.
 * markClicked sets a slot's status to 1 and counts clicks on randomType 1 slots. Slot 2 switches
 * between randomType 1 and 2 depending on firstShowDay, and slot 3 takes its h5Type from
 * typeCycle, adjusted by two AdGlobalState flags.
 */
package app.sequence;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.ad.sdk.AdGlobalState;
import app.config.model.AppStatusConfig;
import app.util.PrefsStore;

public class ClickSequence {

    /**
     * Indexed by totalFetchCounts modulo its length of 8, e.g. count 10 picks index 2, value 2.
     */
    public static final int[] typeCycle = new int[]{
            8, 8, 2, 4, 7, 3, 6, 5
    };

    public static List<AppStatusConfig> loadSequence(Context context, int firstShowDay) {
        int lastFetchTime = PrefsStore.INSTANCE.getIntOrZero(context, "lastFetchTime");
        List<AppStatusConfig> resultList = new ArrayList<>();

        // A zero or absent time is treated as first use; the else branch assumes lastSequenceData
        // already holds at least four entries.
        if (lastFetchTime == 0) {
            AppStatusConfig appStatusConfig0 = new AppStatusConfig();
            appStatusConfig0.status = 0;
            appStatusConfig0.point = randomBetween(300, 400);
            appStatusConfig0.randomType = 1;
            resultList.add(appStatusConfig0);
            AppStatusConfig appStatusConfig1 = new AppStatusConfig();
            appStatusConfig1.status = 0;
            appStatusConfig1.point = randomBetween(300, 400);
            appStatusConfig1.randomType = 1;
            resultList.add(appStatusConfig1);
            // From day 7 on, slot 2 is a randomType 1 slot with a point; before that it is a
            // zero-point randomType 2 slot.
            if (firstShowDay >= 7) {
                AppStatusConfig appStatusConfig2 = new AppStatusConfig();
                appStatusConfig2.status = 0;
                appStatusConfig2.point = randomBetween(300, 400);
                appStatusConfig2.randomType = 1;
                resultList.add(appStatusConfig2);
            } else {
                AppStatusConfig appStatusConfig2 = new AppStatusConfig();
                appStatusConfig2.status = 0;
                appStatusConfig2.point = 0;
                appStatusConfig2.randomType = 2;
                resultList.add(appStatusConfig2);
            }

            AppStatusConfig appStatusConfig3 = new AppStatusConfig();
            appStatusConfig3.status = 0;
            appStatusConfig3.point = 0;
            appStatusConfig3.randomType = 3;
            appStatusConfig3.h5Type = typeCycle[0];
            // When logEnabled is false, typeCycle[0] is replaced by 2 if the feed is loaded and by
            // 6 otherwise.
            if (!AdGlobalState.logEnabled) {
                if (AdGlobalState.feedLoaded) {
                    appStatusConfig3.h5Type = 2;
                } else {
                    appStatusConfig3.h5Type = 6;
                }
            }
            resultList.add(appStatusConfig3);

            // The count starts at 1, so the first refresh reads typeCycle[1].
            PrefsStore.INSTANCE.putInt(context, "totalFetchCounts", 1);
            PrefsStore.INSTANCE.putInt(context, "lastFetchTime", (int) (System.currentTimeMillis() / 1000));
        } else {
            resultList = JSON.parseArray(PrefsStore.INSTANCE.getString3(context, "lastSequenceData"), AppStatusConfig.class);
            int now = (int) (System.currentTimeMillis() / 1000);
            int lastTime = lastFetchTime;
            int dis = now - lastTime;
            // Within 120 seconds the stored list is returned without changes and the timestamps
            // are left alone.
            if (dis >= 2 * 60) {
                AppStatusConfig appStatusConfig0 = resultList.get(0);
                // Only clicked slots (status not 0) get a fresh point; unclicked ones keep theirs.
                if (appStatusConfig0.status != 0) {
                    appStatusConfig0.status = 0;
                    appStatusConfig0.point = randomBetween(300, 400);
                }
                AppStatusConfig appStatusConfig1 = resultList.get(1);
                if (appStatusConfig1.status != 0) {
                    appStatusConfig1.status = 0;
                    appStatusConfig1.point = randomBetween(300, 400);
                }

                AppStatusConfig appStatusConfig2 = resultList.get(2);
                if (appStatusConfig2.randomType == 1) {
                    // Before day 7 a type-1 slot becomes type 2 and keeps its old point; a type-2
                    // slot becomes type 1 with a new point once day 7 is reached. Any other
                    // randomType is left untouched.
                    if (firstShowDay < 7) {
                        appStatusConfig2.randomType = 2;
                    } else if (appStatusConfig2.status != 0) {
                        appStatusConfig2.point = randomBetween(300, 400);
                    }
                    appStatusConfig2.status = 0;
                } else if (appStatusConfig2.randomType == 2) {
                    if (firstShowDay >= 7) {
                        appStatusConfig2.point = randomBetween(300, 400);
                        appStatusConfig2.randomType = 1;
                    }
                    appStatusConfig2.status = 0;
                }

                AppStatusConfig appStatusConfig3 = resultList.get(3);
                int fetchCount = PrefsStore.INSTANCE.getIntOrZero(context, "totalFetchCounts");
                appStatusConfig3.status = 0;
                appStatusConfig3.h5Type = typeCycle[fetchCount % typeCycle.length];
                // Types 2, 3 and 4 fall back to 6 without a loaded feed, and 7 and 8 fall back to
                // 5 when logging is off; e.g. count 3 gives 4, which becomes 6 if feedLoaded is
                // false.
                if (appStatusConfig3.h5Type == 2 || appStatusConfig3.h5Type == 3 || appStatusConfig3.h5Type == 4) {
                    if (!AdGlobalState.feedLoaded) {
                        appStatusConfig3.h5Type = 6;
                    }
                } else if (appStatusConfig3.h5Type == 7 || appStatusConfig3.h5Type == 8) {
                    if (!AdGlobalState.logEnabled) {
                        appStatusConfig3.h5Type = 5;
                    }
                }

                PrefsStore.INSTANCE.putInt(context, "totalFetchCounts", fetchCount + 1);
                PrefsStore.INSTANCE.putInt(context, "lastFetchTime", (int) (System.currentTimeMillis() / 1000));
            }
        }
        // Runs on every path, so even an unchanged list is serialized and written again.
        PrefsStore.INSTANCE.putString(context, "lastSequenceData", JSON.toJSONString(resultList));

        return resultList;
    }

    /**
     * The index must lie within the stored list; for lists built by loadSequence that is 0 to 3.
     */
    public static void markClicked(Context context, int index) {
        List<AppStatusConfig> resultList = JSON.parseArray(PrefsStore.INSTANCE.getString3(context, "lastSequenceData"), AppStatusConfig.class);
        resultList.get(index).status = 1;
        if (resultList.get(index).randomType == 1) {
            int click1Count = PrefsStore.INSTANCE.getIntOrZero(context, "click_top_get_gold");
            // Only randomType 1 slots add to this counter, e.g. taking it from 2 to 3.
            PrefsStore.INSTANCE.putInt(context, "click_top_get_gold", click1Count + 1);
        }
        PrefsStore.INSTANCE.putString(context, "lastSequenceData", JSON.toJSONString(resultList));
    }

    /* Returns a value in (min, max]. */
    public static int randomBetween(int min, int max) {
        // nextInt(max - min) yields 0 to max-min-1, so randomBetween(300, 400) returns 301 to 400;
        // max must exceed min or nextInt throws.
        return min + (new Random().nextInt(max - min) + 1);
    }
}
