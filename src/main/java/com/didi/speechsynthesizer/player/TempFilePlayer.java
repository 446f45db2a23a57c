/*
 * Plays synthesized audio chunk by chunk with MediaPlayer, writing each chunk to a temporary file
 * in the cache directory and playing that file. The first start() launches MediaPlayerThread,
 * whose looper creates a PlayerHandler and posts MSG_WAIT. The handler then pulls chunks from
 * params and calls playData or playPcm, and both funnel into playBytes. Later start() calls resume
 * the prepared MediaPlayer or ask for the next chunk. lock makes playBytes' reset/prepare/start
 * and stop()'s flag changes exclusive, so a stop never interleaves with loading a file.
 */
package com.didi.speechsynthesizer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;

import com.didi.speechsynthesizer.config.AudioConfig;
import com.didi.speechsynthesizer.data.PlayerParams;
import com.didi.speechsynthesizer.publicutility.ServerCommonUtility;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class TempFilePlayer extends BasePlayer {

    File tempFile;//临时文件
    private MediaPlayer mediaPlayer;
    private MediaPlayerThread playerThread;
    private Handler playerHandler;

    boolean prepared = false;
    private Context context;
    private byte[] lock;
    int sequence = 0;
    int queuedSize;

    public TempFilePlayer(Context context, PlayerParams params, AudioConfig config, PlayerCallback callback) {
        // Only the application context is kept, and it is used to reach the cache directory.
        this.context = context.getApplicationContext();
        this.params = params;
        this.config = config;
        this.callback = callback;
        createPlayer();
        lock = new byte[0];
    }

    /**
     * 创建播放器
     */
    private void createPlayer() {
        mediaPlayer = new MediaPlayer();
        // The error listener marks the player unprepared and not playing, then calls start()
        // again.
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
    }

    void playData(byte[] mp3Data) {
        playBytes(mp3Data, "");
    }

    final void playPcm(byte[] pcmData) {
        // Raw PCM is wrapped by ServerCommonUtility.addCAFHeaderForPCMData before being written to
        // the file.
        pcmData = ServerCommonUtility.addCAFHeaderForPCMData(pcmData);
        playBytes(pcmData, "");
    }

    private void playBytes(byte[] data, String suffix) {
        FileOutputStream fos = null;
        FileInputStream fis = null;
        try {
            // Every chunk gets a new temp file. deleteOnExit removes them only when the VM exits.
            tempFile = File.createTempFile("acme_speech",suffix, context.getCacheDir());
            tempFile.deleteOnExit();
            fos = new FileOutputStream(tempFile);
            fos.write(data);
            fos.close();
            // onPlayStart fires for each call made while playing is still false, that is, until
            // the first MediaPlayer start succeeds.
            if (!playing) {
                callback.onPlayStart(TempFilePlayer.this);
            }
            synchronized (lock) {
                // Checking stopped under the lock means a stop() that has already run leaves this
                // chunk's file written but not played.
                if (stopped) {
                    SpeechLogger.logD("player has stopped by user");
                    return;
                }
                // reset() returns MediaPlayer to idle, so a new data source can be set for each
                // chunk.
                mediaPlayer.reset();
                fis = new FileInputStream(tempFile);
                mediaPlayer.setDataSource(fis.getFD());
                fis.close();
                mediaPlayer.setAudioStreamType(config.getStreamType());
                // prepare() is synchronous and blocks the calling looper thread until the file is
                // ready.
                mediaPlayer.prepare();
                prepared = true;
                mediaPlayer.start();
                if (!playing) {
                    playing = true;
                }
            }
        } catch (IOException e) {
            // Every failure branch clears playing and stops without force. For a started player
            // with notify set, this reports onError 4001 and then onStop.
            e.printStackTrace();
            playing = false;
            stop(false, true);
        }catch (IllegalStateException e) {
            e.printStackTrace();
            playing = false;
            stop(false, true);
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
            playing = false;
            stop(false, true);
        }catch (Exception e) {
            e.printStackTrace();
            playing = false;
            stop(false, true);
        }finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (fis != null){
                    fis.close();
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void start() {
        // The first start only launches the thread; playback begins once its looper posts
        // MSG_WAIT.
        if (!started) {
            playerThread = new MediaPlayerThread("MediaPlayerThread");
            playerThread.start();
            stopped = false;
            started = true;
        } else {
            paused = false;
            // prepared means a file is loaded, so MediaPlayer resumes it. Otherwise MSG_PLAY
            // fetches the next chunk.
            if (prepared) {
                mediaPlayer.start();
            } else {
                postCommand(PlayerHandler.MSG_PLAY);
            }
        }
        // onResume fires on both paths, including the very first start.
        callback.onResume(this);
    }


    @Override
    protected void pause(boolean pause) {
        paused = pause;
        // MediaPlayer is paused only when a file is prepared, but onPause is reported either way.
        if (prepared) {
            mediaPlayer.pause();
        }
        callback.onPause(this);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @Override
    protected void stop(boolean force, boolean notify) {
        SpeechLogger.logD("player will stop");

        // Error 4001 is reported when an unforced, notifying stop finds a started player that is
        // not playing.
        if (!playing && notify && !force) {
            if (started) {
                callback.onError(this, 4001);
            }
        }
        // Flags are reset under the lock, so a playBytes already waiting on it sees stopped and
        // returns.
        synchronized (lock) {
            stopped = true;
            prepared = false;
            paused = false;
            waitingForData = false;
            if (playing) {
                playing = false;
                mediaPlayer.stop();
            }

        }
        releasePlayer();
        SpeechLogger.logV(" player released");
        try {
            if (playerThread != null) {
                // The looper is quit before its pending messages are removed, and the handler
                // reference is kept.
                playerThread.quit();
                playerThread = null;
            }
            if (playerHandler != null) {
                playerHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (started) {
            started = false;
            if (notify) {
                callback.onStop(TempFilePlayer.this);
            }
        }
    }

    public void postCommand(int cmd){
        // Does nothing until MediaPlayerThread's looper has created the handler.
        if(playerHandler != null){
            playerHandler.sendEmptyMessage(cmd);
        }
    }

    /**
     * 处理播放消息使用
     */
    class MediaPlayerThread extends HandlerThread {

        public MediaPlayerThread(String name) {
            super(name);
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            // The handler is built on the player thread's looper and immediately starts the loop
            // with MSG_WAIT.
            playerHandler = new PlayerHandler(this, TempFilePlayer.this, getLooper());
            postCommand(PlayerHandler.MSG_WAIT);
        }
    }
}
