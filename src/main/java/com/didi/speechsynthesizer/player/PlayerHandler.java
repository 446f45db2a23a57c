/*
 * Runs TempFilePlayer's chunk loop on its MediaPlayerThread with two messages. MSG_WAIT polls
 * params. If a chunk is ready it posts MSG_PLAY. If everything is enqueued and nothing is playing,
 * it stops the player. Otherwise it sleeps 20 ms and reposts itself, reporting a pause once while
 * data is late. MSG_PLAY takes the next chunk and hands its bytes to the player for playback.
 */
package com.didi.speechsynthesizer.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PlayerHandler extends Handler {

    final TempFilePlayer.MediaPlayerThread thread;
    final TempFilePlayer player;

    public static final int MSG_WAIT = 0;
    public static final int MSG_PLAY = 2;

    PlayerHandler(TempFilePlayer.MediaPlayerThread thread, TempFilePlayer player, Looper looper) {
        super(looper);
        this.thread = thread;
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_WAIT:
                if (player.params.hasNext()) {
                    if (!player.stopped && !player.paused) {
                        // waitingForData is set by the late-data branch below, so onResume fires
                        // once when data arrives after a stall.
                        if (player.waitingForData) {
                            player.callback.onResume(player);
                            player.waitingForData = false;
                        }
                        player.postCommand(MSG_PLAY);
                    }
                } else if (player.params.isAllEnqueued()) {
                    SpeechLogger.logD("no more data");
                    if (!player.playing) {
                        if (player.started){
                            // force is true, so TempFilePlayer.stop reports no 4001 error; notify
                            // yields onStop.
                            player.stop(true, true);
                        }
                    }
                } else {
                    try {
                        // The sleep blocks this looper thread, which turns the repost below into a
                        // 20 ms polling loop.
                        Thread.sleep(20L);
                    } catch (InterruptedException e) {
                        SpeechLogger.logD("cancel wait package");
                    }
                    // onPause is reported only once per stall, and only if something was playing.
                    if (player.playing && !player.waitingForData) {
                        player.waitingForData = true;
                        player.callback.onPause(player);
                    }
                    SpeechLogger.logV("wait for new data...");
                    player.postCommand(MSG_WAIT);
                }
                break;
            case MSG_PLAY:
                if (!player.paused) {
                    if (player.params.hasNext()) {
                        AudioChunk chunk = player.params.nextChunk();
                        player.queuedSize = Math.abs(chunk.sampleCount);
                        byte[] pcmData = chunk.data;
                        if (player.params.isAllEnqueued()) {
                            SpeechLogger.logD("all data enqueued");
                            // An empty final chunk stops the player without force. If nothing is
                            // playing, TempFilePlayer.stop then reports error 4001 before onStop.
                            if (pcmData.length == 0) {
                                player.stop(false, true);
                            }
                        }
                        if (pcmData.length > 0) {
                            String codeformat = (String)player.config.getExtras().get("");
                            // A value of "3" passes the bytes to playData unchanged; any other
                            // value goes through playPcm, which adds a header first.
                            if(codeformat.equals("3")){
                                player.playData(pcmData);
                            }else {
                                player.playPcm(pcmData);
                            }

                            SpeechLogger.logD("player playing");
                        }
                        // Once a chunk is handled, MSG_WAIT is not posted from here. It is posted
                        // only when no chunk was available, and never while paused.
                        break;
                    }
                    player.postCommand(MSG_WAIT);
                }
                break;
        }
        super.handleMessage(msg);
    }
}
