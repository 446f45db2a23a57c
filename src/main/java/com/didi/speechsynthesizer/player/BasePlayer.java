/*
 * Base for the players: pause() and stop() call the abstract versions with fixed flags, and
 * resume() just calls start() again, so subclasses resume through start.
 */
package com.didi.speechsynthesizer.player;

import com.didi.speechsynthesizer.config.AudioConfig;
import com.didi.speechsynthesizer.data.PlayerParams;

public abstract class BasePlayer {

    protected PlayerParams params;
    protected AudioConfig config;
    protected PlayerCallback callback;

    // Read and written by the player's own threads as well as the caller's.
    protected volatile boolean started;
    protected volatile boolean finished;
    protected volatile boolean finishing;
    protected volatile boolean paused;
    protected volatile boolean stopped;
    protected volatile boolean playing;
    protected volatile boolean waitingForData;

    public abstract void start();

    protected abstract void pause(boolean pause);

    protected abstract void stop(boolean force, boolean notify);

    public void pause() {
        pause(true);
    }

    public void resume() {
        start();
    }

    /**
     * A plain stop is forced and notifies; the completion and marker listeners call stop(false,
     * true) when playback ends on its own.
     */
    public void stop() {
        stop(true, true);
    }
}
