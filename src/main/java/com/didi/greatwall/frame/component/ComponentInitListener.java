/*
 * Receives a component-init outcome either as the server's raw response or as a result code with
 * JSON info.
 */
package com.didi.greatwall.frame.component;

import com.didi.greatwall.frame.http.ComponentInitResponse;

import org.json.JSONObject;

public interface ComponentInitListener {
	public void onInitResponse(ComponentInitResponse response);

	public void onComplete(int resultCode, JSONObject result);
}
