/*
 * Only records that the MediaPlayer finished preparing by setting the TempFilePlayer's prepared
 * flag; it starts nothing.
 */
package com.didi.speechsynthesizer.player;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    final TempFilePlayer player;

    PreparedListener(TempFilePlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        player.prepared = true;
    }
}
