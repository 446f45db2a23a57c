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
        player.start();
        return false;
    }
}
