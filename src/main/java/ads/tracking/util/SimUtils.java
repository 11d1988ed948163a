/*
 * Reads SIM and telephony details through SdkCore's context, mostly behind READ_PHONE_STATE and
 * API-level checks. The string and index lookups catch exceptions and return "", -1 or null
 * instead. A map from subscription id to SIM slot, built from the active subscription list,
 * resolves slots for getOutgoingSimIndex, which reads the default outgoing account through a
 * hidden TelecomManager method.
 */
package ads.tracking.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.SparseIntArray;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.List;

import app.sdk.core.SdkCore;

/**
 *
 * SIM卡信息获取
 */
public class SimUtils {
    /**
     * 获得默认拨号SIM卡槽的Index 0卡槽1 1卡槽2 其他不管
     *
     * @return 默认拨号SIM卡槽的Index
     */

    public static int getOutgoingSimIndex() {
        try {
            // 1是表示卡槽2 0表示卡槽1  -1表示获取不到
            String outgoing = "";
            TelecomManager telecomManager = null;
            // Below API 21 telecomManager stays null, so the reflective lookup next throws and the
            // outer catch returns -1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                telecomManager = (TelecomManager) getAppContext().getSystemService(Context.TELECOM_SERVICE);
            }
            Method method = telecomManager.getClass().getDeclaredMethod("getUserSelectedOutgoingPhoneAccount");
            PhoneAccountHandle phoneAccountHandle = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                phoneAccountHandle = (PhoneAccountHandle) method.invoke(telecomManager);
            }
            int intValue;
            // The account id string is parsed as a subscription id; a null handle, an API level
            // below 23 or a non-numeric id all become -1.
            try {
                if (phoneAccountHandle != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    outgoing = phoneAccountHandle.getId();
                    intValue = Integer.parseInt(outgoing);
                } else {
                    intValue = -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                intValue = -1;
            }
            // map is null when no active subscription is visible, which leaves count 0 and the
            // method returns -1. getSlotIndexOf queries the subscription list a second time
            // instead of reusing map.
            SparseIntArray map = getSubscriptionSlotMap(getAppContext());
            int count = 0;
            int index = -1;
            if (map != null) {
                count = map.size();
                index = getSlotIndexOf(intValue, getAppContext());
            }
            // With two active SIMs, slot 1 returns 1 and anything else, including an unresolved
            // default of -1, returns 0.
            if (count == 2) {
                return index == 1 ? 1 : 0;
            }
            int i;
            // With one active SIM and no resolved default, the loop takes the slot of the only
            // entry; slot 0 then returns 0 and any other slot returns 1. Three or more SIMs fall
            // through to -1.
            if (count == 1) {
                if (index == -1 && map.size() > 0) {
                    for (i = 0, count = map.size(); i < count; ++i) {
                        index = map.valueAt(i);
                    }
                }
                return index == 0 ? 0 : 1;
            }

        } catch (Exception e) {

        }

        return -1;

    }


    /**
     * On API 21 and above, index is passed to getDeviceId; older devices ignore it. A null result
     * becomes "".
     */
    public static String getDeviceIdBySlot(int index) {
        Object object = invokeTelephonyMethod(index, "getDeviceId");
        if (object != null) {
            return String.valueOf(object);
        }
        return "";
    }


    /**
     * Returns "" below API 23 or on an exception.
     */
    public static String getPhoneCount() {
        String count = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getAppContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                count = String.valueOf(telephonyManager.getPhoneCount());
            }
        } catch (Exception e) {

        }
        return count;


    }




    public static Context getAppContext() {
        return SdkCore.getContext();
    }

    /**
     * 获取当前活跃卡数量
     */

    public static String getActiveSubscriptionCount() {
        String count = "";
        try {
            boolean isHasPermission = ContextCompat.checkSelfPermission(getAppContext(),
                    android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            if (isHasPermission) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    SubscriptionManager subscriptionManager = SubscriptionManager.from(getAppContext());
                    int subscriptionCount = subscriptionManager.getActiveSubscriptionInfoCount();
                    // A count of 0 becomes "", the same as a missing permission, an API level
                    // below 22 or an exception.
                    if (subscriptionCount > 0) {
                        count = String.valueOf(subscriptionCount);
                    }
                }
            }
        } catch (Exception e) {

        }
        return count;
    }


    /**
     * 获取卡槽信息
     *
     * @return 子id  0卡槽 1卡槽
     */
    public static SparseIntArray getSubscriptionSlotMap(Context context) {

        List<SubscriptionInfo> subscriptionInfoList = null;
        boolean isHasPermission = ContextCompat.checkSelfPermission(SdkCore.getContext(),
                android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        // The permission is checked against SdkCore's context, while the subscription manager uses
        // the context passed in; if either check fails, the list stays null and the result is
        // null.
        if (isHasPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            final SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();

        }
        return buildSlotMap(subscriptionInfoList);
    }

    /**
     * Maps subscription id to slot index and skips null entries; a repeated id overwrites the
     * earlier entry. Example: subscription 1 in slot 0 and 2 in slot 1 give {1:0, 2:1}. An empty
     * map is returned as null.
     */
    public static SparseIntArray buildSlotMap(List<SubscriptionInfo> subs) {
        SparseIntArray slotMap = new SparseIntArray();
        if (subs != null) {
            for (SubscriptionInfo info : subs) {
                if (info == null) {
                    continue;
                }
                // Below API 22 both stay 0, so every entry collapses onto key 0.
                int subId = 0;
                int slotIdx = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    subId = info.getSubscriptionId();
                    slotIdx = info.getSimSlotIndex();
                }
                slotMap.put(subId, slotIdx);
            }
        }
        return slotMap.size() <= 0 ? null : slotMap;
    }

    public static int getSlotIndexOf(int subId, Context context) {
        SparseIntArray slotMap = getSubscriptionSlotMap(context);
        return lookupSlot(slotMap, subId);
    }

    public static int lookupSlot(SparseIntArray slotMap, int subId) {
        if (slotMap != null) {
            return slotMap.get(subId, -1);
        }
        return -1;
    }

    /**
     * Returns the parameter types of the first declared method with this name that takes at least
     * one parameter. If only zero-argument methods match, the last empty array is returned, and
     * null if no method has that name.
     */
    public static Class[] findParamTypes(String name) {
        Class[] types = null;
        try {
            Method[] methodList = TelephonyManager.class.getDeclaredMethods();
            for (int i = 0; i < methodList.length; i++) {
                if (name.equals(methodList[i].getName())) {
                    types = methodList[i].getParameterTypes();
                    if (types.length >= 1) {
                        return types;
                    }
                }
            }
        } catch (Exception e) {
        }
        return types;
    }

    /**
     * Returns null without READ_PHONE_STATE, for a negative index, or on any exception.
     */
    public static Object invokeTelephonyMethod(int index, String methodName) {
        try {
            boolean isHasPermission = ContextCompat.checkSelfPermission(SdkCore.getContext(),
                    android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            if (!isHasPermission) {
                return null;
            }
            TelephonyManager tm = (TelephonyManager) getAppContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // The index is checked only after the method lookup, so a failed lookup also ends in
            // null through the catch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Method method = tm.getClass().getMethod(methodName, findParamTypes(methodName));
                if (index < 0) {
                    return null;
                }
                return method.invoke(tm, new Object[]{Integer.valueOf(index)});
            } else {
                Object object = tm.getDeviceId();
                if (object == null) {
                    return null;
                }
                String deviceId = (String) object;
                if (deviceId == null || deviceId.length() != 15) {
                    return null;
                }
                return object;

            }
        } catch (Exception e) {

        }
        return null;
    }

}
