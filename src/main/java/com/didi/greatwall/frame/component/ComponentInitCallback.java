/*
 * Handles a component-init reply in two stages: the HTTP status is mapped to an action, then the
 * code inside the data. A RETRY at either stage re-sends through parent.retry with the same
 * context, params and listener. SUCCESS at both stages passes the data to the listener, and any
 * other outcome, including a spent retry budget, an exception or an IO failure, gives code 4 with
 * null info.
 */
package com.didi.greatwall.frame.component;

import android.content.Context;

import com.didi.greatwall.frame.component.ComponentInitializer.InitCallback;
import com.didi.greatwall.frame.component.ComponentInitializer.InitState;
import com.didi.greatwall.frame.http.ComponentInitResponse;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallHttp.HttpAction;
import com.didi.greatwall.frame.http.GreatWallResponse;

import java.io.IOException;
import java.util.Map;

import com.didichuxing.foundation.rpc.callback.RpcCallback;

class ComponentInitCallback implements RpcCallback<GreatWallResponse<ComponentInitResponse>> {
	final InitCallback listener;
	final InitState parent;
	final Context context;
	final Map params;

	ComponentInitCallback(InitState parent, InitCallback listener, Context context, Map params) {
		this.parent = parent;
		this.listener = listener;
		this.context = context;
		this.params = params;
	}

	@Override
	public void onSuccess(GreatWallResponse<ComponentInitResponse> response) {
		parent.initializer.logger.info("init component data onSuccess,value = " + response);
		try {
			HttpAction action = GreatWallHttp.statusAction(response.getCode());
			if (action == HttpAction.SUCCESS) {
				ComponentInitResponse data = response.getData();
				action = GreatWallHttp.codeAction(data.code);
				if (action == HttpAction.SUCCESS) {
					listener.onComplete(data);
				}
				else if (action == HttpAction.RETRY) {
					// The count lives on the shared InitState and is read before it is
					// incremented. Starting from 0, retries happen at counts 0 and 1, so the third
					// RETRY gives code 4.
					if (parent.retryCount++ < 2) {
						parent.retry(context, params, listener);
					}
					else if (listener != null) {
						listener.onComplete(4, null);
					}
				}
				else if (listener != null) {
					listener.onComplete(4, null);
				}
			}
			else if (action == HttpAction.RETRY) {
				if (parent.retryCount++ < 2) {
					parent.retry(context, params, listener);
				}
				else if (listener != null) {
					listener.onComplete(4, null);
				}
			}
			else if (listener != null) {
				listener.onComplete(4, null);
			}
		}
		catch (Exception e) {
			// Any exception in the checks above ends here with code 4, for example a reply with no
			// data, where data.code throws.
			listener.onComplete(4, null);
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(IOException ex) {
		parent.initializer.logger.info("init component data onFailure,exception = " + ex);
		if (listener != null) {
			listener.onComplete(4, null);
		}
	}
}
