/*
 * Wraps a delegate RpcCallback so that a ComponentInitializer request is retried before the
 * delegate sees the outcome. A RETRY at the status or data-code level, or an IO failure, re-issues
 * the request via retryRequest with the same context, params, policy and delegate. The delegate
 * gets onSuccess with the unwrapped BaseData only when both levels succeed, and onFailure
 * otherwise.
 */
package com.didi.greatwall.frame.component;

import android.content.Context;

import com.didi.greatwall.appcontext.RetryPolicy;
import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallHttp.HttpAction;
import com.didi.greatwall.frame.http.GreatWallResponse;

import java.io.IOException;
import java.util.Map;

import com.didichuxing.foundation.rpc.callback.RpcCallback;

class RetryingCallback implements RpcCallback<GreatWallResponse<BaseData>> {

	final ComponentInitializer owner;
	final Context context;
	final Map params;
	final RetryPolicy policy;
	final RpcCallback delegate;

	RetryingCallback(ComponentInitializer owner, Context context, Map params, RetryPolicy policy, RpcCallback delegate) {
		this.owner = owner;
		this.context = context;
		this.params = params;
		this.policy = policy;
		this.delegate = delegate;
	}

	@Override
	public void onSuccess(GreatWallResponse<BaseData> response) {

		HttpAction action = GreatWallHttp.statusAction(response.getCode());
		// All three retry points share owner.retryCount, so together they allow two re-sends when
		// it starts at 0.
		if (action == HttpAction.RETRY
				&& owner.retryCount++ < 2) {
			ComponentInitializer.retryRequest(owner, context, params, policy, delegate);
		}
		else if (action == HttpAction.FAIL) {
			// A FAIL status gives the delegate a null exception.
			delegate.onFailure(null);
		}
		else {
			// This is reached whenever the status is not FAIL and no retry was made, so the data
			// code decides the outcome.
			try {
				BaseData data = response.getData();
				action = GreatWallHttp.codeAction(data.code);
				if (action == HttpAction.SUCCESS) {
					delegate.onSuccess(data);
				}
				else if (action == HttpAction.RETRY && owner.retryCount++ < 2) {
					ComponentInitializer.retryRequest(owner, context, params, policy, delegate);
				}
				else {
					delegate.onFailure(null);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				delegate.onFailure(null);
			}
		}
	}

	@Override
	public void onFailure(IOException ex) {
		if (owner.retryCount++ < 2) {
			ComponentInitializer.retryRequest(owner, context, params, policy, delegate);
		}
		else {
			delegate.onFailure(ex);
		}
	}
}
