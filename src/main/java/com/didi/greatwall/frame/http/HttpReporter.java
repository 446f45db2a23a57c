package com.didi.greatwall.frame.http;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

import com.didichuxing.foundation.rpc.callback.RpcCallback;

/**
 * Sends a report map to the server. A failed report is dropped.
 */
public class HttpReporter {
	private static final RpcCallback<Object> DROP = new RpcCallback<Object>() {
		@Override
		public void onSuccess(Object value) {
		}

		@Override
		public void onFailure(IOException ex) {
		}
	};

	public static void report(Map params) {
		GreatWallHttp.post("/report", new JSONObject(params), BaseData.class, false, DROP);
	}
}
