package com.didi.greatwall.frame.component;

import android.content.Context;

import com.didi.greatwall.appcontext.ResultCallback;
import com.didi.greatwall.frame.http.ComponentInitResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * An identity-check component: a plug-in registered in META-INF/services and picked by its name.
 */
public interface Component {
	/** The registered components whose names are in the list, in the order they are registered. */
	static List<Component> registered(List<String> names) {
		List<Component> components = new ArrayList<Component>();
		for (Component component : ServiceLoader.load(Component.class)) {
			if (names.contains(component.getName())) {
				components.add(component);
			}
		}
		return components;
	}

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
