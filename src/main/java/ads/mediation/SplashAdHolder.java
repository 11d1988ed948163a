/*
 * Holds splash ad settings: a 4000 ms timeout, a code id chosen by the app channel, an empty user
 * id, and the splash ad read through getSplashAd.
 */
package ads.mediation;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.analytics.AppVersion;
import java.util.HashMap;

import org.jetbrains.annotations.Nullable;

public final class SplashAdHolder {
    @Nullable
    public final TTSplashAd getSplashAd() {
        return this.splashAd;
    }

    public final int timeoutMillis = 4000;
    public String codeId = "SPLASH_CODE_ID_000";

    public TTSplashAd splashAd;
    public HashMap<String, String> codeMap = new HashMap<>();

    public String userId = "";

  {
    codeMap.put("000", "SPLASH_CODE_ID_000");
    codeMap.put("001", "SPLASH_CODE_ID_001");
    codeMap.put("002", "SPLASH_CODE_ID_002");
    codeMap.put("003", "SPLASH_CODE_ID_003");
    codeMap.put("004", "SPLASH_CODE_ID_004");
    // Runs on each construction after the field initializers, so codeMap already exists; a channel
    // missing from the five entries makes the constructor throw NullPointerException.
    String s = codeMap.get(AppVersion.channel);
    if (s != null) {
        codeId = s;
    } else {
      throw new NullPointerException();
    }
  }
}
