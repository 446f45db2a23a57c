package com.didi.speechsynthesizer.player;

import android.media.AudioTrack;

class PlaybackPositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {

    final AudioTrackPlayer player;

    PlaybackPositionListener(AudioTrackPlayer player) {
        this.player = player;
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        // The marker sits at the end of the written data: everything has been played.
        player.finished = true;
        player.stop(false, true);
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
    }
}
