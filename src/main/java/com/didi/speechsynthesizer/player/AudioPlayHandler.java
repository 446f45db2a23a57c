/*
 * Pumps PCM chunks from the player's queue into its AudioTrack on the handler's looper, one
 * MSG_WRITE per step: load the next chunk, write up to minBufferSize bytes of it, wait 20 ms for
 * more data, or, once the queue is empty and complete, set the end marker.
 */
package com.didi.speechsynthesizer.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class AudioPlayHandler extends Handler {

    static final int MSG_WRITE = 2;

    final AudioTrackPlayer player;

    AudioPlayHandler(AudioTrackPlayer player, Looper looper) {
        super(looper);
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        // A stopped or paused player drops the message, so the write chain ends until a write is
        // requested again.
        if (msg.what != MSG_WRITE || player.stopped || player.paused) {
            return;
        }
        if (player.pcmBuffer == null || player.readOffset >= player.pcmBuffer.length) {
            if (player.params.hasNext()) {
                player.pcmBuffer = player.params.nextChunk().data;
                player.readOffset = 0;
                player.requestWrite();
            } else if (player.params.isAllEnqueued()) {
                markEnd();
            } else {
                try {
                    // This sleep blocks the looper for 20 ms before the queue is polled again.
                    Thread.sleep(20L);
                } catch (InterruptedException e) {
                    SpeechLogger.logD("cancel wait package");
                }
                player.requestWrite();
            }
            return;
        }
        int size = Math.min(player.minBufferSize, player.pcmBuffer.length - player.readOffset);
        int written;
        synchronized (player.trackLock) {
            if (player.audioTrack == null) {
                return;
            }
            written = player.audioTrack.write(player.pcmBuffer, player.readOffset, size);
        }
        // A negative result is an AudioTrack error code; it goes to the callback and no further
        // write is requested.
        if (written < 0) {
            player.callback.onError(player, written);
            return;
        }
        player.readOffset += written;
        player.writeOffset += written;
        player.playTrack();
        player.requestWrite();
    }

    // The marker at the last written frame (16-bit mono: two bytes a frame) tells when all is played.
    private void markEnd() {
        synchronized (player.trackLock) {
            if (player.audioTrack != null) {
                player.audioTrack.setNotificationMarkerPosition(player.writeOffset / 2);
            }
        }
        player.finishing = true;
    }
}
