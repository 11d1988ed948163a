/*
 * Scales a base coin reward by a multiplier that drops as the user's point total rises. The
 * thresholds and the multipliers default to the built-in tables, and each is replaced on its own
 * by the matching pointReduceParams array from the app config when that array is present. The
 * chosen ratio is applied to baseCoin, the result is floored at 1, and it is doubled when
 * isNewVersion is 1.
 */
package ads.mediation;

import app.ads.AppConfigHolder;

public class CoinCalculator {
    public static Long calculate(long points, int isNewVersion, long baseCoin) {
        Long zero = Long.valueOf(0);
        // A zero base returns 0 at once, which skips the tables and also the minimum payout of 1
        // or 2.
        if (baseCoin == 0L) {
            return zero;
        }
        // The thresholds ascend, and the lookup below pairs threshold realPoints[i] with
        // multiplier realTimes[i-1].
        Long[] realPoints = new Long[20];
        int level = 0;
        realPoints[0] = zero;
        realPoints[1] = Long.valueOf(800000);
        realPoints[2] = Long.valueOf(830000);
        realPoints[3] = Long.valueOf(850000);
        realPoints[4] = Long.valueOf(870000);
        realPoints[5] = Long.valueOf(890000);
        realPoints[6] = Long.valueOf(900000);
        realPoints[7] = Long.valueOf(910000);
        realPoints[8] = Long.valueOf(915000);
        realPoints[9] = Long.valueOf(920000);
        realPoints[10] = Long.valueOf(925000);
        realPoints[11] = Long.valueOf(930000);
        realPoints[12] = Long.valueOf(933000);
        realPoints[13] = Long.valueOf(936000);
        realPoints[14] = Long.valueOf(939000);
        realPoints[15] = Long.valueOf(941000);
        realPoints[16] = Long.valueOf(943000);
        realPoints[17] = Long.valueOf(945000);
        realPoints[18] = Long.valueOf(946000);
        realPoints[19] = Long.valueOf(100000000);

        Double[] realTimes = new Double[]{Double.valueOf(1.0d), Double.valueOf(0.8d), Double.valueOf(0.6d), Double.valueOf(0.45d), Double.valueOf(0.3d), Double.valueOf(0.2d), Double.valueOf(0.15d), Double.valueOf(0.1d), Double.valueOf(0.07d), Double.valueOf(0.04d), Double.valueOf(0.025d), Double.valueOf(0.015d), Double.valueOf(0.01d), Double.valueOf(0.005d), Double.valueOf(0.002d), Double.valueOf(0.001d), Double.valueOf(0.0005d), Double.valueOf(3.0E-4d), Double.valueOf(1.0E-4d), Double.valueOf(0.0d)};

        // 配置中下发了积分档位和倍率时，以配置为准
        if (AppConfigHolder.instance.getAppConfig() != null
                && AppConfigHolder.instance.getAppConfig().pointReduceParams != null
                && AppConfigHolder.instance.getAppConfig().pointReduceParams.pointArray != null) {
            realPoints = AppConfigHolder.instance.getAppConfig().pointReduceParams.pointArray;
        }
        if (AppConfigHolder.instance.getAppConfig() != null
                && AppConfigHolder.instance.getAppConfig().pointReduceParams != null
                && AppConfigHolder.instance.getAppConfig().pointReduceParams.timesArray != null) {
            realTimes = AppConfigHolder.instance.getAppConfig().pointReduceParams.timesArray;
        }

        // 找到积分所在档位，取上一档的倍率
        Integer index = 0;
        if (points > 0L) {
            // Finds the first threshold the points do not exceed and uses the multiplier one slot
            // below it. For example, 840000 points stops at 850000 in slot 3 and picks
            // realTimes[2] = 0.6. Points of 0 or less, or points above every threshold, leave
            // index at 0 and give ratio 1.0.
            for (; level < realPoints.length; level++) {
                if (points <= realPoints[level]) {
                    index = level - 1;
                    break;
                }
            }
        }
        Double realRatio = realTimes[index.intValue()];
        // The cast truncates toward zero: baseCoin 100 at ratio 0.6 gives 60, or 120 when
        // isNewVersion is 1.
        long reward = (long) (((double) baseCoin) * realRatio.doubleValue());
        // If the ratio drives the reward down to 0 or below, the user still gets 1 coin, or 2 when
        // isNewVersion is 1.
        if (reward <= 0L) {
            if (isNewVersion == 1) {
                return Long.valueOf(2);
            }
            return Long.valueOf(1);
        }
        if (isNewVersion == 1) {
            return Long.valueOf(reward * 2L);
        }
        return Long.valueOf(reward);
    }
}
