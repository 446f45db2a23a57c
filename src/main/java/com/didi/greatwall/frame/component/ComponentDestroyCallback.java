/*
 * Finishes a component's teardown once its init request ends. Both paths log and release the
 * state's handle, then pass the outcome to the initializer: the stored result through finish, or
 * the received code and info through fail.
 */
package com.didi.greatwall.frame.component;

import com.didi.greatwall.frame.component.ComponentInitializer.InitCallback;
import com.didi.greatwall.frame.component.ComponentInitializer.InitState;
import com.didi.greatwall.frame.http.ComponentInitResponse;

import org.json.JSONObject;

class ComponentDestroyCallback implements InitCallback {
	final InitState state;
	final JSONObject result;

	ComponentDestroyCallback(InitState state, JSONObject result) {
		this.state = state;
		this.result = result;
	}

	@Override
	public void onComplete(ComponentInitResponse response) {
		// Only the success path runs cleanup; the response argument is not read.
		state.initializer.cleanup();
		state.initializer.logger.info(state.handle + " component destroy");
		state.handle.release();
		state.initializer.finish(state.componentId, result);
	}

	@Override
	public void onComplete(int resultCode, JSONObject resultInfo) {
		state.initializer.logger.info(state.handle + " component destroy");
		state.handle.release();
		state.initializer.fail(state.componentId, resultCode, resultInfo);
	}

}
