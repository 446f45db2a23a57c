/*
 * Settles a LoadState from the server's reply to a component sync. A success code stores the
 * payload in the loader's components map and completes. Any other code, or an IO failure, calls
 * finish with an error object. Params gets the server code, or -1, and is reported after the
 * listener is told.
 */
package com.didi.greatwall.frame.component;

import com.didi.greatwall.frame.component.ComponentLoader.LoadState;
import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.HttpReporter;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.didichuxing.foundation.rpc.callback.RpcCallback;

class ComponentRegisterCallback implements RpcCallback<BaseData> {
	final LoadState listener;
	final Map params;
	final JSONObject payload;

	ComponentRegisterCallback(LoadState listener, Map params, JSONObject payload) {
		this.listener = listener;
		this.params = params;
		this.payload = payload;
	}

	@Override
	public void onSuccess(BaseData data) {
		listener.loader.logger.info("sync to server success,value = " + data);
		params.put("code", data.code);
		if (data.code == 100000) {
			// A null or key-less payload is not stored, so the loader's map holds only components
			// that returned data.
			if (payload != null && payload.keys().hasNext()) {
				listener.loader.components.put(listener.componentId.getName(), payload);
			}
			listener.complete();
		}
		else {
			JSONObject errorInfo = new JSONObject();
			try {
				errorInfo.put("code", data.code);
				errorInfo.put("msg", data.msg);
			}
			catch (JSONException e) {
				e.printStackTrace();
			}

			// Code 100003 maps to result 1; every other non-success code maps to result 4.
			if (data.code == 100003) {
				listener.finish(1, errorInfo);
			}
			else {
				listener.finish(4, errorInfo);
			}
		}

		HttpReporter.report(params);
	}

	@Override
	public void onFailure(IOException ex) {
		params.put("code", -1);
		listener.loader.logger.info("sync to server fail,exception = " + ex);
		JSONObject errorInfo = new JSONObject();
		try {
			// With a null exception the message still names the component, followed by nothing.
			String exMsg = ex == null ? "" : ex.getMessage();
			errorInfo.put("msg", "[init component: "
					+ listener.componentId.getName() + "]  " + exMsg);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		listener.finish(4, errorInfo);

		HttpReporter.report(params);
	}
}
