/*
 * Fills the inherited data map with one ad-report record built from adModel, adEvent and shared
 * Media details, so adModel, adEvent and that map must all be set before fillParams runs. Optional
 * text fields fall back to empty strings so no null value is stored. The cps blob is built from
 * media package details only when cpsJson is null, then kept in cpsJson, so later fills on the
 * same instance reuse it.
 */
package ad.post.params;

import android.content.Context;
import android.text.TextUtils;

import com.tz.sdk.core.ad.ADEvent;
import com.tz.sdk.core.ad.ADModel;
import com.tz.sdk.core.utils.LogUtil;
import com.tz.sdk.core.utils.StringUtil;
import com.tz.sdk.report.media.Media;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告上报参数
 */
public final class AdPostParams extends ParamBase {

    /**
     * Its getCode value is the event type sent with the record.
     */
    public ADEvent adEvent;
    public ADModel adModel;
    public String cpsJson;

    public AdPostParams(Context context) {
        super(context);
    }

    /**
     * The title falls back to the description, then to an empty string. The random value is
     * (int)(Math.random()*10000), so a draw of 0.4271 becomes "4271", always within 0 to 9999. The
     * timestamp is taken in milliseconds at fill time.
     */
    @Override
    public void fillParams() {
        // 来源编码
        data.put("047e29182625ead889ad0ad649711fa9", adModel.getAdSource().getCode());
        // 广告位ID
        data.put("6e6e97e326a49f9f97e5c4f66f7f4fe1", adModel.getPositionId() != null ? adModel.getPositionId() : "");
        // 广告类型
        data.put("6ec0305b771a1415e0d2bc2452a86ba8", adModel.getAdType() != null ? adModel.getAdType() : "");
        // 广告标题，无标题时取描述
        data.put("89c1b9566dcf1fd91df67b988bf01800", !TextUtils.isEmpty(adModel.getTitle()) ? adModel.getTitle() :
                (!TextUtils.isEmpty(adModel.getDescription()) ? adModel.getDescription() : ""));
        // 广告包名
        data.put("99bc4f2d1517398e893ccf05a0b32d7f", adModel.getPackageName() != null ? adModel.getPackageName() : "");
        // 随机数
        data.put("822050d9ae3c47f54bee71b85fce1487", String.valueOf((int) (Math.random() * 10000)));
        // 上报数据类型code
        data.put("9e75f4c37c37b503f641faeee98a05d7", adEvent.getCode());
        // 上报渠道
        data.put("84c4b27aad32f258c511f33e4757f377", Media.get().getChannel());
        // cps
        if (cpsJson == null) {
            // Runs only when cpsJson is null, so a value the caller supplied, even an empty
            // string, skips this build.
            JSONObject json = new JSONObject();
            try {
                json.put("e1cf77eca667e598e11b54bfcb73ae87", Media.get().getPackageName());
                // The package signature goes out as its MD5 digest from StringUtil.toMD5, not as
                // the raw value.
                json.put("6d13912d597f60a576e7e8b694eab8ac", StringUtil.toMD5(Media.get().getPackageSignature()));
                json.put("97f7772bac75b142622f1acce231f7fb", Media.get().getPackageSize());
                cpsJson = json.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.debug("TZSDK_ADPost_getCps", e.getLocalizedMessage(), false);
                // An empty string rather than null means a failed build is not retried on later
                // fills of this instance.
                cpsJson = "";
            }
        }
        // The cps data is stored as a JSON text string, not as a nested object.
        data.put("12dd8ab14825e210e0e47da8d75291ef", cpsJson);
        // 当前时间，毫秒级别
        data.put("6f84017043bff040990f80cef75ee53c", String.valueOf(System.currentTimeMillis()));
        // 广告唯一id
        data.put("825d5cb5571087fa154bbb1a9661e3d6", !TextUtils.isEmpty(adModel.getId()) ? adModel.getId() : "");
    }
}
