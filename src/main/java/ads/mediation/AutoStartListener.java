/*
 * Shared prepared-callback that turns on ClickSoundPlayer's static autoPlay flag as soon as the
 * media player finishes preparing, which is what lets play() start sounding.
 */
package ads.mediation;

import android.media.MediaPlayer;

public final class AutoStartListener implements MediaPlayer.OnPreparedListener {
    public static final AutoStartListener instance = new AutoStartListener();

    @Override
    public final void onPrepared(MediaPlayer player) {
        ClickSoundPlayer.setAutoPlay(ClickSoundPlayer.instance, true);
    }
}
