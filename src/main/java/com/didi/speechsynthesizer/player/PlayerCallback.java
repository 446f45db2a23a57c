/*
 * Events a player reports to its owner, each naming the player; onError adds a numeric code.
 */
package com.didi.speechsynthesizer.player;

public interface PlayerCallback {

    void onPlayStart(BasePlayer player);

    void onPause(BasePlayer player);

    void onResume(BasePlayer player);

    void onStop(BasePlayer player);

    void onError(BasePlayer player, int code);
}
