/*
 * Builds a random 12-character session id when constructed. A single instance is created lazily by
 * the holder class, so the id stays the same for the life of the process.
 */
package app.session.token;

import android.util.Log;

import java.security.SecureRandom;
import java.util.Random;

// 生成sessionId
public class SessionIdGenerator {
    public String sessionId = null;

    public SessionIdGenerator() {
        try {
            int strLength = 12;
            String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
            Random rd = new SecureRandom();
            char[] text = new char[strLength];
            for (int i = 0; i < strLength; i++) {
                // Each character is drawn by SecureRandom from 62 letters and digits, giving 62^12
                // possible ids.
                text[i] = chars.charAt(rd.nextInt(chars.length()));
            }
            sessionId = new String(text);
        } catch (Exception e) {
            // If generation throws, sessionId stays null.
            Log.d("SessionTrackMgr", e.getMessage(), e);
        }
    }

    /**
     * 获取当前会话的应用运行期间连续唯一的sessionId
     */
    public String getSessionId() {
        return sessionId;
    }

    public static SessionIdGenerator getInstance() {
        return InstanceHolder.getInstance();
    }

    private static final class InstanceHolder {
        public static final SessionIdGenerator instance = new SessionIdGenerator();

        public static SessionIdGenerator getInstance() {
            return instance;
        }
    }
}
