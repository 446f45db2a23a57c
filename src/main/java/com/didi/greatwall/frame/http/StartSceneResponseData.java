package com.didi.greatwall.frame.http;

/**
 * The server reply to a start-scene request.
 */
public class StartSceneResponseData {
	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
