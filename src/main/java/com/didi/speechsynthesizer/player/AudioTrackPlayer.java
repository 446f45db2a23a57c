/*
 * Plays 16 kHz mono 16-bit PCM through a streaming AudioTrack, with the write work run by messages
 * on a dedicated handler thread. The first start() builds the track and launches AudioPlayThread,
 * whose looper callback creates the AudioPlayHandler and posts the first write request. A later
 * start() on a started, unfinished player resumes instead. requestWrite() is the only route for
 * write work to reach that thread. stop() clears pending messages, quits and joins the thread,
 * then releases the track, while trackLock keeps pause, play and release from overlapping across
 * threads.
 */
package com.didi.speechsynthesizer.player;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Log;

import com.didi.speechsynthesizer.config.AudioConfig;
import com.didi.speechsynthesizer.data.PlayerParams;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

public class AudioTrackPlayer extends BasePlayer {

    /**
     * The same rate sizes the minimum buffer and sets the track format, so the PCM fed in must be
     * at this rate.
     */
    private int sampleRate = 16000;
    AudioTrack audioTrack;
    byte[] pcmBuffer;
    int minBufferSize;
    int readOffset = 0;
    int writeOffset = 0;
    private int lastPosition = 0;
    /**
     * This zero-length array serves only as the monitor that guards audioTrack.
     */
    byte[] trackLock = new byte[0];

    private AudioPlayThread playThread;
    private Handler handler;

    public AudioTrackPlayer(PlayerParams params, AudioConfig config, PlayerCallback callback) {
        this.params = params;
        this.config = config;
        this.callback = callback;
        // getMinBufferSize returns a negative error code for an unsupported format; createTrack
        // turns any value <= 0 into an IllegalStateException.
        minBufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        SpeechLogger.logD("min buffer size = " + minBufferSize);
        SpeechLogger.logV("buffer size = " + minBufferSize);
    }

    @Override
    @SuppressLint("NewApi")
    public void start() {
        // This is the resume path for a player that is started but not finished. readOffset is
        // reset to 0 before the next write is requested.
        if (started && !finished) {
            callback.onResume(this);
            paused = false;
            playTrack();
            readOffset = 0;
            requestWrite();
        } else {
            // This is the fresh-start path. If createTrack throws here, no thread is started and
            // started stays false.
            setupTrack();
            playThread = new AudioPlayThread("AudioTrackPlayThread");
            playThread.setPriority(Thread.MAX_PRIORITY);
            playThread.start();
            started = true;
            stopped = false;
            finishing = false;
            finished = false;
        }
    }

    /**
     * Does nothing once stopped, or before the looper thread has created the handler.
     * onLooperPrepared calls it again, so the first write is not lost.
     */
    final void requestWrite() {
        if (!stopped && handler != null) {
            handler.sendEmptyMessage(AudioPlayHandler.MSG_WRITE);
        }
    }

    private void setupTrack() {

        Log.d("PcmDataPlayer", "   streamType : "+ config.getStreamType());
        createTrack();
        audioTrack.setPlaybackPositionUpdateListener(new PlaybackPositionListener(this));
    }

    @Override
    protected void pause(boolean pause) {
        // paused is recorded even when there is no initialized track. In that case the early
        // return also skips the onPause callback.
        synchronized (trackLock) {
            paused = pause;
            if (audioTrack == null || audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                return;
            }
            audioTrack.pause();
        }
        // Only a real pause reports onPause.
        if (pause) {
            callback.onPause(this);
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void stop(boolean force, boolean notify) {
        SpeechLogger.logD("player will stop");
        // The stopped flag makes any second call a no-op.
        if (stopped) {
            SpeechLogger.logD("player has stopped, return");
            return;
        }
        stopped = true;
        finishing = true;

        //remove write Msg, make it will not be processed.
        try {
            if (handler != null) {
                // Pending write messages are dropped first, so nothing new is processed while the
                // thread winds down.
                handler.removeCallbacksAndMessages(null);
            }
            playThread.quit();
            SpeechLogger.logD("audioPlayThread quit");
            // Joining waits for the handler thread to end, so no write can touch the track after
            // it is released below.
            playThread.join();
        } catch (Exception e) {
        }
        SpeechLogger.logD("audioPlayThread joined");

        synchronized (trackLock) {
            if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                // The track is muted and 20 ms is allowed to pass before pause, flush and release.
                audioTrack.setStereoVolume(0, 0);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                }
                audioTrack.pause();
                audioTrack.flush();
                audioTrack.release();
                audioTrack = null;
            }
        }
        playing = false;
        SpeechLogger.logD("track released");
        // onStop fires only for a started player with notify set. Resetting started sends the next
        // start() down the full setup path.
        if (started) {
            started = false;
            if (notify){
                callback.onStop(AudioTrackPlayer.this);
            }
        }
        playThread = null;
        // With handler null, requestWrite becomes a no-op until a new thread recreates it.
        handler = null;
        System.gc();
    }

    final void playTrack() {
        // onPlayStart fires once per run, because playing is reset only in stop().
        if (!playing) {
            playing = true;
            callback.onPlayStart(AudioTrackPlayer.this);
        }
        synchronized (trackLock) {
            if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                // Calling play() is skipped when the track is already playing.
                if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                    audioTrack.play();
                    SpeechLogger.logD(" mAudioTrack.play()---");
                }
            }
        }
    }

    public void createTrack() throws IllegalStateException {
        if (minBufferSize <= 0) {
            throw new IllegalStateException("AudioTrack is not available " + minBufferSize);
        }
        // API 23 and up use the Builder, passing the stream type as a legacy attribute. Older APIs
        // use the stream-type constructor. Both paths use stream mode with the minimum buffer
        // size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioTrack = new android.media.AudioTrack.Builder()
                    .setAudioAttributes(new android.media.AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setLegacyStreamType(config.getStreamType())
                            .build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .setSampleRate(sampleRate)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .build())
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .setBufferSizeInBytes(minBufferSize)
                    .build();
        } else {
            audioTrack = new AudioTrack(config.getStreamType(), sampleRate,
                    AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                    minBufferSize, AudioTrack.MODE_STREAM);
        }
    }

    class AudioPlayThread extends HandlerThread {

        public AudioPlayThread(String name) {
            super(name);
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            // Sets the audio thread priority on top of the Java priority set in start().
            Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
            // The handler is assigned on the new thread, so requestWrite calls made before this
            // point are ignored.
            handler = new AudioPlayHandler(AudioTrackPlayer.this, getLooper());
            requestWrite();
        }
    }
}
