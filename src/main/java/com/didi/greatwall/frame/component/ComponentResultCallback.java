/*
 * Turns a loader's final result into the caller's callback. It first reports an event built on a
 * copy of loader.baseParams, so the added cmd, code and compId keys leave the shared map
 * unchanged. On code 0 it gathers every stored component payload into one JSON object keyed by
 * component id; otherwise it forwards the code with the given info, or with a default error when
 * there is none. The loader is released last.
 */
package com.didi.greatwall.frame.component;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.didi.greatwall.appcontext.ResultCallback;
import com.didi.greatwall.frame.component.ComponentLoader.LoadState;
import com.didi.greatwall.frame.http.HttpReporter;

class ComponentResultCallback implements ResultCallback {
	final LoadState owner;

	ComponentResultCallback(LoadState owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int resultCode, JSONObject resultInfo) {

		Map<String, Object> params = new HashMap<String, Object>(
				owner.loader.baseParams);
		params.put("cmd", "CITGRP");
		// A null resultInfo reports a null code.
		params.put("code", resultInfo == null ? null : resultInfo.opt("code"));
		params.put("compId", owner.loader.loaderId);
		HttpReporter.report(params);

		if (resultCode == 0) {
			try {
				JSONObject componentDatas = new JSONObject();
				for (String componentId : owner.loader.components.keySet()) {
					componentDatas.put(componentId,
							owner.loader.components.get(componentId));
				}
				owner.callback.onResult(0,
						componentDatas);
			}
			catch (JSONException e) {
				e.printStackTrace();
				owner.callback.onResult(4,
						ComponentErrors
								.jsonError(owner.loader.extras));
			}
		}
		else {
			owner.callback
					.onResult(
							resultCode,
							resultInfo == null ? ComponentErrors
									.defaultError(owner.loader.extras)
									: resultInfo);
		}

		owner.loader.release();
	}
}
