package com.didi.greatwall.frame.component;

import android.content.Context;

import com.didi.greatwall.appcontext.ResultCallback;
import com.didi.greatwall.frame.http.ComponentInitResponse;

import org.json.JSONObject;

/**
 * An identity-check component: a plug-in registered in META-INF/services and picked by its name.
 */
public interface Component {
	public String getName();

	/** Sent when the component registers with its group, and returned keyed by its name. */
	public JSONObject getPayload();

	/**
	 * Runs with its init data and ends through the callback: 0 with its result, else a failure code.
	 * Its own requests go through the initializer's request.
	 */
	public void start(Context context, ComponentInitializer initializer, ComponentInitResponse response,
			ResultCallback callback);

	/** Frees what the running component holds once it has ended. */
	public void release();
}
