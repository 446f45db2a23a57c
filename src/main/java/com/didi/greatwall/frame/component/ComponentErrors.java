package com.didi.greatwall.frame.component;

import android.os.Bundle;

import com.didi.greatwall.frame.http.GreatWallHttp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Error infos of a group load, each carrying the load's extras and a message.
 */
class ComponentErrors {

	static JSONObject jsonError(Bundle extras) {
		return error(extras, "组件数据解析失败");
	}

	static JSONObject defaultError(Bundle extras) {
		return error(extras, "组件加载失败");
	}

	private static JSONObject error(Bundle extras, String msg) {
		JSONObject errorInfo = new JSONObject(GreatWallHttp.params(extras));
		try {
			errorInfo.put("msg", msg);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		return errorInfo;
	}
}
