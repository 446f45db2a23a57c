package com.didi.greatwall.frame.component;

import android.content.Context;
import android.os.Bundle;

import com.didi.greatwall.appcontext.ResultCallback;
import com.didi.greatwall.appcontext.RetryPolicy;
import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.ComponentInitResponse;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.sdk.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.didichuxing.foundation.rpc.callback.RpcCallback;

/**
 * Runs the registered components named in the list, one after another: asks the server for each
 * one's init data, starts it, sends its result when it ends and keeps that result. After the last
 * one the final sync hands every result, keyed by component id, to the callback.
 */
public class ComponentInitializer {
	final Logger logger = new Logger("GreatWall");
	// Budget of the running component's own requests (retryRequest).
	int retryCount;
	int syncRetryCount;
	final Map<String, JSONObject> results = new LinkedHashMap<String, JSONObject>();
	private final List<Component> pending = new ArrayList<Component>();
	private Context context;
	private Map<String, Object> baseParams;
	private ResultCallback callback;

	public void start(Context context, Bundle extras, List<String> componentIds, ResultCallback callback) {
		this.context = context;
		this.callback = callback;
		baseParams = GreatWallHttp.params(extras);
		pending.addAll(Component.registered(componentIds));
		next();
	}

	private void next() {
		if (pending.isEmpty()) {
			JSONObject params = new JSONObject(baseParams);
			try {
				params.put("cmd", "CITSYNC");
				params.put("results", new JSONObject(results));
			}
			catch (JSONException e) {
				e.printStackTrace();
			}
			retry(callback, params);
			return;
		}
		final InitState state = new InitState(this, pending.remove(0));
		state.retry(context, params(state, "CITINIT"), new InitCallback() {
			@Override
			public void onComplete(ComponentInitResponse response) {
				state.handle.start(context, ComponentInitializer.this, response, new ResultCallback() {
					@Override
					public void onResult(int resultCode, JSONObject resultInfo) {
						end(state, resultCode, resultInfo);
					}
				});
			}

			@Override
			public void onComplete(int resultCode, JSONObject resultInfo) {
				fail(state.componentId, resultCode, resultInfo);
			}
		});
	}

	private Map<String, Object> params(InitState state, String cmd) {
		Map<String, Object> params = new HashMap<String, Object>(baseParams);
		params.put("cmd", cmd);
		params.put("compId", state.componentId);
		return params;
	}

	// A component that ends with 0 sends its result; the reply decides between finish and fail.
	private void end(InitState state, int resultCode, JSONObject resultInfo) {
		ComponentDestroyCallback destroy = new ComponentDestroyCallback(state, resultInfo);
		if (resultCode == 0) {
			Map<String, Object> params = params(state, "CITEND");
			params.put("result", resultInfo);
			state.retryCount = 0;
			state.retry(context, params, destroy);
		}
		else {
			destroy.onComplete(resultCode, resultInfo);
		}
	}

	void cleanup() {
		retryCount = 0;
	}

	void finish(String componentId, JSONObject result) {
		results.put(componentId, result);
		next();
	}

	void fail(String componentId, int resultCode, JSONObject resultInfo) {
		callback.onResult(resultCode, resultInfo);
	}

	void retry(ResultCallback callback, JSONObject params) {
		GreatWallHttp.syncComponents(params, new ComponentSyncCallback(this, callback, params));
	}

	/** Sends a running component's own request, retried on RETRY replies and IO failures. */
	public void request(Map params, RetryPolicy policy, RpcCallback<BaseData> callback) {
		retryRequest(this, context, params, policy, callback);
	}

	static void retryRequest(ComponentInitializer owner, Context context, Map params, RetryPolicy policy,
			RpcCallback delegate) {
		GreatWallHttp.request(params, new RetryingCallback(owner, context, params, policy, delegate));
	}

	interface InitCallback {
		public void onComplete(ComponentInitResponse response);

		public void onComplete(int resultCode, JSONObject resultInfo);
	}

	static class InitState {
		final ComponentInitializer initializer;
		final Component handle;
		final String componentId;
		int retryCount;

		InitState(ComponentInitializer initializer, Component handle) {
			this.initializer = initializer;
			this.handle = handle;
			this.componentId = handle.getName();
		}

		void retry(Context context, Map params, InitCallback listener) {
			GreatWallHttp.component(params, new ComponentInitCallback(this, listener, context, params));
		}
	}
}
