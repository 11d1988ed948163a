/*
 * Loads a bundled click sound into one shared MediaPlayer and plays it on request. prepare() must
 * run first: it opens the asset, starts asynchronous preparation and registers AutoStartListener,
 * which sets the static autoPlay flag. Until that flag is true, play() does nothing. The player
 * and the flag are static, so every caller shares them.
 */
package ads.mediation;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.jalrarix.walke.MyApplication;

public final class ClickSoundPlayer {
    public static final ClickSoundPlayer instance = new ClickSoundPlayer();

    public static MediaPlayer player;
    public static boolean autoPlay;

    public final void prepare() {
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            // The new player is stored in the static field before loading starts, so calling
            // prepare() again replaces any earlier player.
            player = mediaPlayer;

            Context context = MyApplication.appContext;
            if (context == null) {
                throw new NullPointerException();
            }
            AssetFileDescriptor descriptor = context.getAssets().openFd("clickgold.mp3");
            try {
                player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            } finally {
                // The descriptor is closed even when setDataSource throws. Any failure in this
                // method ends in the outer catch, and the app then has no click sound.
                descriptor.close();
            }
            player.prepareAsync();
            if (player == null) {
                throw new NullPointerException();
            }
            player.setOnPreparedListener(AutoStartListener.instance);
        } catch (Exception e) {
            // 音效加载失败时忽略
        }
    }

    public final void play() {
        try {
            if (autoPlay) {
                if (player == null) {
                    throw new NullPointerException();
                }
                // The player is rewound to the start before each start, so repeated clicks replay
                // the whole sound.
                player.seekTo(0);
                if (player == null) {
                    throw new NullPointerException();
                }
                player.start();
                if (player == null) {
                    throw new NullPointerException();
                }
                player.setVolume(1.0f, 1.0f);
            }
        } catch (Exception e) {
            // 音效播放失败时忽略
        }
    }

    public static final void setAutoPlay(ClickSoundPlayer soundPlayer, boolean enabled) {
        autoPlay = enabled;
    }
}
