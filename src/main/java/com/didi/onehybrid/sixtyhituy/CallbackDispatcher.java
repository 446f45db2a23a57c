package com.didi.onehybrid.sixtyhituy;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CallbackDispatcher {

    private static final String CALLBACK_SCRIPT = "OneHybrid.invokeCallback(%s, %s)";

    private final WebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, CallbackMessage> messages = new ConcurrentHashMap<String, CallbackMessage>();

    public CallbackDispatcher(WebView webView) {
        this.webView = webView;
    }

    public JsCallback getCallback(final String callbackId) {
        return new JsCallback() {
            @Override
            public void call(Object... args) {
                CallbackMessage message = new CallbackMessage();
                message.setCallbackId(callbackId);
                message.setData(args);
                messages.put(callbackId, message);
                mainHandler.post(new DispatchTask(CallbackDispatcher.this, callbackId));
            }
        };
    }

    public void invokeCallback(String callbackId) {
        // Each kept message reaches the page once.
        CallbackMessage message = messages.remove(callbackId);
        if (message == null) {
            return;
        }
        String script = String.format(CALLBACK_SCRIPT, JSONObject.quote(message.getCallbackId()),
                message.toJsonArray().toString());
        webView.evaluateJavascript(script, null);
    }
}
