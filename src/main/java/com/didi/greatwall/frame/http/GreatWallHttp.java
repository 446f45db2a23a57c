package com.didi.greatwall.frame.http;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.didichuxing.foundation.rpc.callback.RpcCallback;

/**
 * The identity-check server's requests. Each one POSTs its params as a JSON object to the base URL
 * plus its path, on a background thread. The server answers with the data object, e.g.
 * {"code":100000,"msg":"ok"}; a GreatWallResponse carries the HTTP status as its code (read by
 * statusAction) and that object as its data (its code read by codeAction). Requests whose callback
 * takes the data alone treat an error status as a transport failure.
 */
public class GreatWallHttp {
	public enum HttpAction {
		SUCCESS, RETRY, FAIL
	}

	/** Business code of a reply that asks to try again. */
	public static final int CODE_BUSY = 100002;

	private static final Gson GSON = new Gson();
	private static volatile String baseUrl;

	public static void setBaseUrl(String url) {
		baseUrl = url;
	}

	public static HttpAction statusAction(int status) {
		if (status == HttpURLConnection.HTTP_OK) {
			return HttpAction.SUCCESS;
		}
		return status >= 500 && status < 600 ? HttpAction.RETRY : HttpAction.FAIL;
	}

	public static HttpAction codeAction(int code) {
		if (code == 100000) {
			return HttpAction.SUCCESS;
		}
		return code == CODE_BUSY ? HttpAction.RETRY : HttpAction.FAIL;
	}

	public static Map<String, Object> params(Bundle extras) {
		Map<String, Object> params = new HashMap<String, Object>();
		for (String key : extras.keySet()) {
			params.put(key, extras.get(key));
		}
		return params;
	}

	public static void startScene(Map params, RpcCallback<GreatWallResponse<StartSceneResponseData>> callback) {
		post("/scene/start", new JSONObject(params), StartSceneResponseData.class, true, callback);
	}

	public static void registerComponent(Map params, JSONObject payload, RpcCallback<BaseData> callback) {
		JSONObject body = new JSONObject(params);
		try {
			body.put("payload", payload);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		post("/component/register", body, BaseData.class, false, callback);
	}

	/** Init and end requests of a component; params carry cmd CITINIT or CITEND. */
	public static void component(Map params, RpcCallback<GreatWallResponse<ComponentInitResponse>> callback) {
		post("/component", new JSONObject(params), ComponentInitResponse.class, true, callback);
	}

	public static void syncComponents(JSONObject params, RpcCallback<GreatWallResponse<BaseData>> callback) {
		post("/component/sync", params, BaseData.class, true, callback);
	}

	public static void request(Map params, RpcCallback<GreatWallResponse<BaseData>> callback) {
		post("/component/request", new JSONObject(params), BaseData.class, true, callback);
	}

	static void post(String path, JSONObject body, final Class<?> dataType, final boolean wrapped,
			final RpcCallback callback) {
		final String url = baseUrl + path;
		final byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		new Thread(new Runnable() {
			@Override
			public void run() {
				Object reply;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod("POST");
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
					OutputStream out = connection.getOutputStream();
					out.write(bytes);
					out.close();
					int status = connection.getResponseCode();
					if (wrapped) {
						reply = new GreatWallResponse<Object>(status, read(status < 400
								? connection.getInputStream() : connection.getErrorStream(), dataType));
					}
					else {
						reply = read(connection.getInputStream(), dataType);
					}
				}
				catch (IOException e) {
					callback.onFailure(e);
					return;
				}
				callback.onSuccess(reply);
			}
		}, "greatwall-http").start();
	}

	private static Object read(InputStream in, Class<?> dataType) throws IOException {
		if (in == null) {
			return null;
		}
		Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
		try {
			return GSON.fromJson(reader, dataType);
		}
		catch (JsonParseException e) {
			throw new IOException(e);
		}
		finally {
			reader.close();
		}
	}
}
