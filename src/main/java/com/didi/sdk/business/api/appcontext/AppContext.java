/*
 * Declares the contract of an app-wide messaging context without implementing it. It covers
 * lifecycle calls (init, start, pause, resume, stop, shutdown, destroy, release), status queries
 * (isRunning, isForeground, isConnected), paired register and unregister methods for listeners,
 * callbacks and broadcast receivers, and several ways to send a payload. The interface fixes no
 * call order, and how it is enforced depends on the implementation.
 */
package com.didi.sdk.business.api.appcontext;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didichuxing.foundation.spi.annotation.Keep;
import com.squareup.wire.Message;

import java.math.BigInteger;

@Keep
public interface AppContext {

    void start();

    void setDebug(final boolean debug);

    void init();

    void destroy();

    void bindContext(final Context context);

    void handleIntent(final Intent data);

    void registerListener(@Nullable final PushListener<?> listener);

    void registerCallback(@Nullable final PushCallback callback);

    void registerStateListener(@Nullable final PushStateListener callback);

    void registerDpushCallback(@Nullable final com.didi.sdk.dpush.DPushCallback callback);

    void registerTpushCallback(@Nullable final com.didi.sdk.tpush.TPushCallback callback);

    void unregisterListener(@Nullable PushListener<?> listener);

    void unregisterCallback(@Nullable final PushCallback callback);

    void unregisterStateListener(@Nullable final PushStateListener callback);

    void unregisterDpushCallback(@Nullable final com.didi.sdk.dpush.DPushCallback callback);

    void unregisterTpushCallback(@Nullable final com.didi.sdk.tpush.TPushCallback callback);

    void setLogEnabled(final boolean enabled);

    boolean isRunning();

    void stop();

    void shutdown();

    void pause();

    void resume();

    boolean isForeground();

    void reconnect();

    void dispatchEvent(final String event);

    String getMessageText(Context context, String message);

    /**
     * The four send methods differ in how the method is given (an int or a MsgType) and in the
     * payload form (a BinaryMsg, a Wire Message or raw bytes). Each returns a BigInteger.
     */
    BigInteger sendBinary(final int method, final BinaryMsg message);

    BigInteger sendMessage(int method, Message requestMessage);

    BigInteger sendTypedMessage(final MsgType method, final Message requestMessage);

    BigInteger sendBytes(final int method, final byte[] data);

    void registerReceiver(final BroadcastReceiver receiver);

    void unregisterReceiver(final BroadcastReceiver receiver);

    void unregisterAll();

    void release();

    boolean isConnected();

    /**
     * These codes get no meaning here, and every value in the group is distinct, so each number
     * maps back to exactly one name. They are compile-time constants that Java inlines into
     * callers, so changing a value requires recompiling every user.
     */
    interface PushMessageCode {

        int CODE_1    = 1;
        int CODE_22   = 22;
        int CODE_54   = 54;

        int CODE_111  = 111;
        int CODE_303  = 303;
        int CODE_35   = 35;
        int CODE_13   = 13;

        int CODE_202  = 202;

        int CODE_0    = 0;
        int CODE_4    = 4;

        int CODE_2000 = 2000;
        int CODE_2001 = 2001;
        int CODE_2002 = 2002;

        int CODE_2    = 2;

        int CODE_2050 = 2050;
        int CODE_2051 = 2051;
        int CODE_2060 = 2060;
        int CODE_3    = 3;
        int CODE_301  = 301;

        int CODE_2070 = 2070;
        int CODE_2071 = 2071;
        int CODE_2072 = 2072;
        int CODE_2073 = 2073;
        int CODE_2074 = 2074;
        int CODE_2075 = 2075;
        int CODE_2076 = 2076;
    }
}
