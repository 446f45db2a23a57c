/*
 * Handles the reply to a ComponentInitializer's sync request. SUCCESS at both the HTTP status and
 * the data code returns owner.results as one JSON object with code 0. A RETRY status or an IO
 * failure re-sends through owner.retry while budget remains, and other outcomes give code 4 with
 * null info.
 */
package com.didi.greatwall.frame.component;

import com.didi.greatwall.appcontext.ResultCallback;
import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallHttp.HttpAction;
import com.didi.greatwall.frame.http.GreatWallResponse;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import com.didichuxing.foundation.rpc.callback.RpcCallback;

class ComponentSyncCallback implements
		RpcCallback<GreatWallResponse<BaseData>> {
	final ResultCallback callback;
	final ComponentInitializer owner;
	final JSONObject params;

	ComponentSyncCallback(ComponentInitializer owner, ResultCallback callback, JSONObject params) {
		this.owner = owner;
		this.callback = callback;
		this.params = params;
	}

	@Override
	public void onSuccess(GreatWallResponse<BaseData> response) {
		HttpAction action = GreatWallHttp.statusAction(response.getCode());
		// The counter rises only on a RETRY status and is tested with <=, so starting from 0 it
		// allows three retries. Once the budget is spent, a RETRY status skips the SUCCESS branch
		// and lands in the final else.
		if (action == HttpAction.RETRY && owner.syncRetryCount++ <= 2) {
			owner.retry(callback, params);
		}
		else if (action == HttpAction.SUCCESS) {
			BaseData data = response.getData();
			if (data == null && callback != null) {
				callback.onResult(4, null);
			}

			if (data != null && callback != null) {
				action = GreatWallHttp.codeAction(data.code);
				if (action == HttpAction.SUCCESS) {
					try {
						JSONObject componentDatas = new JSONObject();
						for (String componentId : owner.results.keySet()) {
							componentDatas.put(componentId, owner.results.get(componentId));
						}
						callback.onResult(0, componentDatas);
					}
					catch (JSONException e) {
						e.printStackTrace();
						callback.onResult(4, null);
					}
				}
				else {
					callback.onResult(4, null);
				}
			}
		}
		else {// FAIL
			callback.onResult(4, null);
		}
	}

	@Override
	public void onFailure(IOException ex) {
		// This shares syncRetryCount with the RETRY-status path, so status retries and IO failures
		// draw on one budget.
		if (owner.syncRetryCount++ <= 2) {
			owner.retry(callback, params);
		}
		else {
			callback.onResult(4, null);
		}
	}
}
