package com.didi.greatwall.frame.component;

import android.os.Bundle;

import com.didi.greatwall.appcontext.ResultCallback;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.sdk.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;


/**
 * Loads a component group: registers each registered component named in the group with the server,
 * one after another, and collects their payloads keyed by name.
 */
public class ComponentLoader {
	final Logger logger = new Logger("GreatWall");
	final Map<String, JSONObject> components = new LinkedHashMap<String, JSONObject>();
	private final List<Component> pending = new ArrayList<Component>();
	Map<String, Object> baseParams;
	String loaderId;
	Bundle extras;

	public void start(String loaderId, Bundle extras, List<String> componentIds, ResultCallback callback) {
		this.loaderId = loaderId;
		this.extras = extras;
		baseParams = GreatWallHttp.params(extras);
		pending.addAll(Component.registered(componentIds));
		new LoadState(this, null, callback).complete();
	}

	void release() {
		components.clear();
		pending.clear();
	}

	static class LoadState {
		final ComponentLoader loader;
		final ComponentId componentId;
		final ResultCallback callback;

		LoadState(ComponentLoader loader, ComponentId componentId, ResultCallback callback) {
			this.loader = loader;
			this.componentId = componentId;
			this.callback = callback;
		}

		void complete() {
			if (loader.pending.isEmpty()) {
				finish(0, null);
				return;
			}
			Component component = loader.pending.remove(0);
			LoadState next = new LoadState(loader, new ComponentId(component.getName()), callback);
			Map<String, Object> params = new HashMap<String, Object>(loader.baseParams);
			params.put("cmd", "CITREG");
			params.put("compId", component.getName());
			JSONObject payload = component.getPayload();
			GreatWallHttp.registerComponent(params, payload, new ComponentRegisterCallback(next, params, payload));
		}

		void finish(int resultCode, JSONObject resultInfo) {
			new ComponentResultCallback(this).onResult(resultCode, resultInfo);
		}
	}
}
