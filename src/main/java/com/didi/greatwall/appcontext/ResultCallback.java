package com.didi.greatwall.appcontext;

import org.json.JSONObject;

/**
 * Receives the result of an identity-check step: 0 for success, 1 or 4 for failure, with info.
 */
public interface ResultCallback {
	public void onResult(int resultCode, JSONObject resultInfo);
}
