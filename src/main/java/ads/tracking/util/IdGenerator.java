/*
 * Builds a random id by hashing a random UUID plus the current time, then overwriting the hash's
 * leading characters with a prefix of at most 4 characters, so the id keeps the hash's length.
 * Example: prefix "ab" gives "ab" followed by the hash from index 2. An empty or longer prefix is
 * replaced by the unknown device type's description, and exceptions are swallowed.
 */
package ads.tracking.util;

import android.text.TextUtils;

import com.mediamain.android.base.data.DeviceTypeEnum;

import java.util.UUID;

/**
 * id生成器
 */
public class IdGenerator {
    /**
     * @param prefix id前缀
     * @return 返回md5字符
     */

    public static String generateId(String prefix) {
        if (TextUtils.isEmpty(prefix) || prefix.length() > 4) {
            prefix = DeviceTypeEnum.UNKNOWN.getDesc();
        }
        int prefixLen = prefix.length();
        String id = "";
        try {
            id = UUID.randomUUID().toString() + System.currentTimeMillis();
            id = Md5Utils.md5String(id);
            id = prefix + id.substring(prefixLen, id.length());
        } catch (Exception e) {
        }
        return id;
    }
}
