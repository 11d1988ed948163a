/*
 * Persists daily step data in preferences: today's count, the last received value, a running total
 * and a JSON history of StepRecord entries. Each getter and setter for today's values first
 * compares the stored date with today and calls rollOverDay when it differs. A day change
 * therefore archives the old count and resets both daily counters before any value is read or
 * written. getStepHistory returns the recent archive plus a live record for today.
 */
package app.steps;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import app.steps.model.StepRecord;
import app.util.AppBootstrap;
import app.util.PrefsStore;

public class StepStorage
{
    /**
     * Reads the last element, so a non-empty history string is expected to hold at least one
     * record.
     */
    public static int getLastHistorySteps(Context context) {
        String string3 = PrefsStore.INSTANCE.getString3(context, "historyStepData");
        if ("".equals(string3)) {
            return 0;
        }
        List parseArray = JSON.parseArray(string3, StepRecord.class);
        return ((StepRecord) parseArray.get(parseArray.size() - 1)).steps;
    }

    /**
     * Accumulated total, raised by rollOverDay and lowered by updateSteps; zero when unset.
     */
    public static int getLastTotalSteps(Context context) {
        return PrefsStore.INSTANCE.getIntOrZero(context, "last_total_step");
    }

    /** Returns at most the last six stored days followed by today's record. */
    public static List<StepRecord> getStepHistory(Context context) {
        // When parsing yields null, the result holds only today's record.
        List parseArray = JSON.parseArray(PrefsStore.INSTANCE.getString3(context, "historyStepData"), StepRecord.class);
        ArrayList arrayList = new ArrayList();
        if (parseArray != null) {
            // First index to keep: with 10 stored records it is 4, so indices 4 to 9 (six records)
            // are copied; with 6 or fewer every record is kept.
            int size = parseArray.size() > 6 ? parseArray.size() - 6 : 0;
            for (int i = 0; i < parseArray.size(); i++) {
                if (i >= size) {
                    arrayList.add(parseArray.get(i));
                }
            }
        }
        StepRecord stepRecord = new StepRecord();
        // The history above was parsed before this call, so a rollover triggered here is not
        // reflected in the returned list.
        stepRecord.steps = StepStorage.getTodaySteps(context);
        stepRecord.date = AppBootstrap.DateFormatter.todayRecordDate();
        arrayList.add(stepRecord);
        return arrayList;
    }

    public static int getTodayLastReceiveSteps(Context context) {
        String string3 = PrefsStore.INSTANCE.getString3(context, "stepDate");
        // A missing or different stored date means the counters belong to an earlier day, so they
        // are archived and reset before reading.
        if ("".equals(string3) || !string3.equals(AppBootstrap.DateFormatter.todayDate())) {
            StepStorage.rollOverDay(context);
        }
        return PrefsStore.INSTANCE.getIntOrZero(context, "todayLastReceiveStepNumber");
    }

    public static int getTodaySteps(Context context) {
        String string3 = PrefsStore.INSTANCE.getString3(context, "stepDate");
        if ("".equals(string3) || !string3.equals(AppBootstrap.DateFormatter.todayDate())) {
            StepStorage.rollOverDay(context);
        }
        return PrefsStore.INSTANCE.getIntOrZero(context, "todayStepNumber");
    }

    public static void setLastTotalSteps(Context context, int i) {
        PrefsStore.INSTANCE.putInt(context, "last_total_step", i);
    }

    public static void setTodayLastReceiveSteps(Context context, int i) {
        String string3 = PrefsStore.INSTANCE.getString3(context, "stepDate");
        // The same date check as the getters, so the write lands on the current day after any
        // reset.
        if ("".equals(string3) || !string3.equals(AppBootstrap.DateFormatter.todayDate())) {
            StepStorage.rollOverDay(context);
        }
        PrefsStore.INSTANCE.putInt(context, "todayLastReceiveStepNumber", i);
    }

    public static void setTodaySteps(Context context, int i) {
        String string3 = PrefsStore.INSTANCE.getString3(context, "stepDate");
        if ("".equals(string3) || !string3.equals(AppBootstrap.DateFormatter.todayDate())) {
            StepStorage.rollOverDay(context);
        }
        PrefsStore.INSTANCE.putInt(context, "todayStepNumber", i);
    }

    /**
     * Starts a new day when the stored date is missing or outdated: the finished day's
     * steps are added to the total and archived, and the daily counters are reset.
     */
    public static void rollOverDay(Context context) {
        List arrayList;
        String string3 = PrefsStore.INSTANCE.getString3(context, "stepDate");
        // An empty stored date means first use: the counters start at zero and nothing is
        // archived.
        if ("".equals(string3)) {
            PrefsStore.INSTANCE.putInt(context, "todayStepNumber", 0);
            PrefsStore.INSTANCE.putString(context, "stepDate", AppBootstrap.DateFormatter.todayDate());
            PrefsStore.INSTANCE.putInt(context, "todayLastReceiveStepNumber", 0);
        } else if (!string3.equals(AppBootstrap.DateFormatter.todayDate())) {
            // Example: a total of 5000 and 3000 steps on the stored day give a new total of 8000,
            // and a record with 3000 steps is appended.
            int lastTotalSteps = StepStorage.getLastTotalSteps(context);
            int todaySteps = PrefsStore.INSTANCE.getIntOrZero(context, "todayStepNumber");
            StepStorage.setLastTotalSteps(context, lastTotalSteps + todaySteps);
            List parseArray = JSON.parseArray(PrefsStore.INSTANCE.getString3(context, "historyStepData"), StepRecord.class);
            if (parseArray == null) {
                arrayList = new ArrayList();
            } else {
                arrayList = parseArray;
            }
            StepRecord stepRecord = new StepRecord();
            stepRecord.steps = todaySteps;
            // The record is dated through previousRecordDate rather than from the stored stepDate
            // string.
            stepRecord.date = AppBootstrap.DateFormatter.previousRecordDate();
            arrayList.add(stepRecord);
            // The whole history is rewritten on each rollover and is not trimmed here;
            // getStepHistory limits what it returns.
            PrefsStore.INSTANCE.putString(context, "historyStepData", JSON.toJSONString(arrayList));
            PrefsStore.INSTANCE.putInt(context, "todayStepNumber", 0);
            // After today's date is stored, later calls on the same day find a matching date and
            // skip the rollover.
            PrefsStore.INSTANCE.putString(context, "stepDate", AppBootstrap.DateFormatter.todayDate());
            PrefsStore.INSTANCE.putInt(context, "todayLastReceiveStepNumber", 0);
        }
    }

    /** Lowers the stored total by the amount the received value exceeds today's steps. */
    public static void updateSteps(Context context, int i) {
        // getTodaySteps may roll the day over first. Example: with 1200 steps today and i = 1500
        // the total drops by 300; when i is at most today's count the total is unchanged, and i is
        // stored either way.
        int todaySteps = StepStorage.getTodaySteps(context);
        if (i > todaySteps) {
            StepStorage.setLastTotalSteps(context, StepStorage.getLastTotalSteps(context) - (i - todaySteps));
        }
        StepStorage.setTodayLastReceiveSteps(context, i);
    }
}
