// Stand-in for the outside RPC library's reply callback.
package com.didichuxing.foundation.rpc.callback;

import java.io.IOException;

public interface RpcCallback<T> {
    void onSuccess(T value);

    void onFailure(IOException ex);
}
