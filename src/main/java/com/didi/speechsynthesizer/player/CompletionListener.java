/*
 * When the MediaPlayer finishes, stops the player only if the queue is complete and empty;
 * otherwise it posts a MSG_WAIT command to the player.
 */
package com.didi.speechsynthesizer.player;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    final TempFilePlayer player;

    CompletionListener(TempFilePlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (player.params.isAllEnqueued() && !player.params.hasNext()) {
            player.stop(false, true);
        } else {
            player.postCommand(PlayerHandler.MSG_WAIT);
        }
    }
}
