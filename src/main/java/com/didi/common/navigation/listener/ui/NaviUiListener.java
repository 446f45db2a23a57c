/*
 * Declares the UI-facing callbacks that drive a navigation screen. Route, congestion, guide line,
 * lane info, progress bar and reroute tip each come as show and hide calls, or as a setter taking
 * a visibility flag. Other setters push values such as speed, speed limit, traffic level, camera
 * mode and mute state. Broadcasts and tips come in overloads that pair the text with a drawable, a
 * type code or a data object, so an implementation must handle each variant separately.
 */
package com.didi.common.navigation.listener.ui;

import android.graphics.drawable.Drawable;

import com.didi.common.navigation.data.BroadcastInfo;
import com.didi.common.navigation.data.LaneInfo;
import com.didi.common.navigation.data.RouteSegment;

public interface NaviUiListener {
    void onSetDistanceToNextEvent(int distance);

    void clearRoute();

    void hideCongestion();

    void hideEta();

    void hideGuideLine();

    void hideLaneInfo();

    void hideProgressBar();

    void hideRerouteTip();

    void hideRoute();

    void setCameraMode(int mode);

    void setEtaVisible(boolean visible);

    void setGuideLineIndex(int index);

    void setGuideVisible(boolean visible);

    void setMute(boolean mute, boolean persist);

    void setMuted(boolean muted);

    void setSpeedLimit(int limit);

    void setSpeedText(String text);

    void setSpeedVisible(boolean visible);

    void setTipVisible(boolean visible);

    void setTrafficLevel(int level);

    void showBroadcast(String text);

    void showBroadcastIcon(String text, Drawable drawable);

    void showBroadcastInfo(String text, BroadcastInfo broadcastInfo);

    void showBroadcastTyped(String text, int type);

    void showCongestion();

    void showGuideLine();

    void showGuideMessage(String message);

    void showLaneInfo(LaneInfo laneInfo);

    void showMessage(String message);

    void showProgressBar();

    void showRerouteTip();

    void showRoute();

    void showRouteDetail(RouteSegment routeSegment);

    void showRouteSegments(int index, long[] values);

    void showTip(String text);

    void showTipIcon(String text, Drawable drawable);
}
