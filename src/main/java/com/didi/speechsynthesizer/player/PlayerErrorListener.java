package com.didi.speechsynthesizer.player;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    final TempFilePlayer player;
    PlayerErrorListener(TempFilePlayer player){
        this.player = player;
    }


    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        SpeechLogger.logE("mediaPaly  is error==" + what);
        // The player is in its error state: start() then goes on from the next chunk, or stops.
        player.prepared = false;
        player.playing = false;
        player.start();
        return true;
    }
}
