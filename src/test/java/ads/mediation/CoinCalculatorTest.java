/*
 * Tests CoinCalculator.calculate against its built-in tiers and against tiers supplied through
 * AppConfigHolder. The config is cleared after each test, so later tests fall back to the built-in
 * tiers.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;

import app.ads.AppConfigHolder;
import com.alibaba.fastjson.JSON;
import com.jallenia.biz.bean.AppConfig;
import org.junit.After;
import org.junit.Test;

public class CoinCalculatorTest {
    @After public void clearConfig() { AppConfigHolder.instance.setAppConfig(null); }

    @Test public void scalesByThePreviousTierAndDoublesForTheNewVersion() {
        // The second argument doubles the result: 850000 points with base 100 give 60, or 120 when
        // the flag is 1. A base of 0 stays 0.
        assertEquals(60L, (long) CoinCalculator.calculate(850000, 0, 100));
        assertEquals(120L, (long) CoinCalculator.calculate(850000, 1, 100));
        assertEquals(100L, (long) CoinCalculator.calculate(0, 0, 100));
        assertEquals(0L, (long) CoinCalculator.calculate(850000, 1, 0));
        // a ratio that truncates to nothing still pays the floor
        assertEquals(1L, (long) CoinCalculator.calculate(99000000, 0, 100));
        assertEquals(2L, (long) CoinCalculator.calculate(99000000, 1, 100));
    }

    @Test public void configuredTiersReplaceTheBuiltInOnes() {
        AppConfigHolder.instance.setAppConfig(JSON.parseObject(
                "{\"pointReduceParams\":{\"pointArray\":[0,1000,5000],\"timesArray\":[1.0,0.5,0.1]}}",
                AppConfig.class));
        // 3000 lies between the configured 1000 and 5000 marks, and the expected 50 is the base
        // 100 times 0.5.
        assertEquals(50L, (long) CoinCalculator.calculate(3000, 0, 100));
    }
}
