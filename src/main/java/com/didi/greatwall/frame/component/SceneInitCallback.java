/*
 * Handles the reply to a SceneInitTask's scene-start request. The HTTP status, then the data code,
 * is mapped to an action, and RETRY re-sends through owner.retry within the task's budget. Code
 * 100000 yields result 0, other accepted codes go to owner.reportFailure, and any other outcome
 * gives 4 with errorInfo. Every path ends by reporting owner.params, including a null response and
 * an IO failure.
 */
package com.didi.greatwall.frame.component;

import android.os.Bundle;

import com.didi.greatwall.appcontext.ResultCallback;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallHttp.HttpAction;
import com.didi.greatwall.frame.http.GreatWallResponse;
import com.didi.greatwall.frame.http.HttpReporter;
import com.didi.greatwall.frame.http.StartSceneResponseData;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import com.didichuxing.foundation.rpc.callback.RpcCallback;

class SceneInitCallback implements RpcCallback<GreatWallResponse<StartSceneResponseData>> {
	final ResultCallback callback;
	final Bundle extras;
	final SceneInitTask owner;

	SceneInitCallback(SceneInitTask owner, ResultCallback callback, Bundle extras) {
		this.owner = owner;
		this.callback = callback;
		this.extras = extras;
	}

	@Override
	public void onSuccess(GreatWallResponse<StartSceneResponseData> response) {
		owner.logger.info("init scene success,retryCount = " + owner.retryCount
				+ ",value = " + response);
		if (response == null) {
			callback.onResult(4, null);
		}
		else {
			int httpCode = response.getCode();
			StartSceneResponseData startData = response.getData();
			if (startData != null) {
				// This is recorded before any branching, so the final report carries the server
				// code whichever path follows.
				owner.params.put("code", startData.getCode());
			}
			// errorInfo stays empty without data; otherwise it nests the code and msg under
			// result.
			JSONObject errorInfo = new JSONObject();
			try {
				if (startData != null) {
					JSONObject result = new JSONObject();
					result.put("code", startData.getCode());
					result.put("msg", startData.getMsg());
					errorInfo.put("result", result);
				}
			}
			catch (JSONException e) {
				e.printStackTrace();
			}

			HttpAction action = GreatWallHttp.statusAction(httpCode);
			if (action == HttpAction.SUCCESS) {
				// A reply without data keeps SUCCESS here, so the null-data check below gives 4.
				action = startData == null ? action : GreatWallHttp.codeAction(startData.getCode());
				// Codes 100003 and 100001 pass here even when codeAction does not call them
				// SUCCESS, so they reach reportFailure rather than a retry or a plain 4.
				if (action == HttpAction.SUCCESS
						|| startData.getCode() == 100003
						|| startData.getCode() == 100001) {
					StartSceneResponseData data = response.getData();
					if (callback != null) {
						if (data == null) {
							callback.onResult(4, errorInfo);
						}
						else {
							// Only 100000 yields 0. Other accepted codes, such as 100003, go to
							// reportFailure with the extras and the data.
							if (data.getCode() == 100000) {
								callback.onResult(0, null);
							}
							else {
								owner.reportFailure(extras, callback, data);
							}
						}
					}
				}
				else if (action == HttpAction.RETRY) {
					// Starting from 0, this allows retries at counts 0 and 1; the third RETRY
					// reports 4 with errorInfo.
					if (owner.retryCount++ < 2) {
						owner.retry(extras, callback);
					}
					else if (callback != null) {
						callback.onResult(4, errorInfo);
					}
				}
				else if (callback != null) {
					callback.onResult(4, errorInfo);
				}
			}
			else if (action == HttpAction.RETRY) {
				if (owner.retryCount++ < 2) {
					owner.retry(extras, callback);
				}
				else if (callback != null) {
					callback.onResult(4, errorInfo);
				}
			}
			else if (callback != null) {
				callback.onResult(4, errorInfo);
			}
		}
		HttpReporter.report(owner.params);
	}

	@Override
	public void onFailure(IOException ex) {
		owner.logger.error("init scene onFailure", ex);
		if (callback != null) {
			callback.onResult(4, null);
		}
		// A transport failure reports -1 as the code, since there is no server code.
		owner.params.put("code", -1);
		HttpReporter.report(owner.params);
	}
}
