package ads.mediation;

import app.analytics.AppVersion;

import com.jalrarix.walke.MyApplication;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Loads one GDT template feed ad for the app's channel. Type 1 uses the second position id of the
 * channel, every other type the first.
 */
public final class NativeExpressAdHelper {
    public static final NativeExpressAdHelper instance = new NativeExpressAdHelper();

    public HashMap<String, String> posIds = new HashMap<>();
    public HashMap<String, String> posIds2 = new HashMap<>();

    private NativeExpressAdHelper() {
        posIds.put("000", "NATIVE_EXPRESS_POS_ID_000");
        posIds.put("001", "NATIVE_EXPRESS_POS_ID_001");
        posIds.put("002", "NATIVE_EXPRESS_POS_ID_002");
        posIds.put("003", "NATIVE_EXPRESS_POS_ID_003");
        posIds.put("004", "NATIVE_EXPRESS_POS_ID_004");
        posIds2.put("000", "NATIVE_EXPRESS_POS_ID2_000");
        posIds2.put("001", "NATIVE_EXPRESS_POS_ID2_001");
        posIds2.put("002", "NATIVE_EXPRESS_POS_ID2_002");
        posIds2.put("003", "NATIVE_EXPRESS_POS_ID2_003");
        posIds2.put("004", "NATIVE_EXPRESS_POS_ID2_004");
    }

    public final void loadAd(int type, @NotNull NativeExpressAD.NativeExpressADListener listener) {
        String posId = (type == 1 ? posIds2 : posIds).get(AppVersion.channel);
        // Like the other loaders, a channel without a position id throws here.
        if (posId == null) {
            throw new NullPointerException();
        }
        NativeExpressAD ad = new NativeExpressAD(MyApplication.appContext,
                new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), posId, listener);
        ad.loadAD(1);
    }
}
