package com.didi.greatwall.frame.component;

import android.os.Bundle;

import com.didi.greatwall.appcontext.ResultCallback;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.StartSceneResponseData;
import com.didi.sdk.logging.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts an identity-check scene: sends the extras to the server and settles the reply through
 * SceneInitCallback, which retries and reports each reply.
 */
public class SceneInitTask {
	final Logger logger = new Logger("GreatWall");
	int retryCount;
	Map<String, Object> params;

	public void start(Bundle extras, ResultCallback callback) {
		params = GreatWallHttp.params(extras);
		params.put("cmd", "SCENE");
		retry(extras, callback);
	}

	void retry(Bundle extras, ResultCallback callback) {
		GreatWallHttp.startScene(GreatWallHttp.params(extras), new SceneInitCallback(this, callback, extras));
	}

	void reportFailure(Bundle extras, ResultCallback callback, StartSceneResponseData data) {
		JSONObject errorInfo = new JSONObject();
		try {
			errorInfo.put("code", data.getCode());
			errorInfo.put("msg", data.getMsg());
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		callback.onResult(data.getCode() == 100003 ? 1 : 4, errorInfo);
	}
}
