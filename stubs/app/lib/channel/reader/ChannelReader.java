// Stand-in for the APK channel reader library (reads the channel written into the APK signing block).
package app.lib.channel.reader;

import android.content.Context;

public final class ChannelReader {
    private ChannelReader() {
    }

    /** The APK built here carries no channel block, so, like the library in that case, null. */
    public static String getChannel(Context context) {
        return null;
    }
}
