package com.didi.greatwall.frame.http;

/**
 * A reply with its HTTP status as code and the parsed body as data.
 */
public class GreatWallResponse<T> {
	private final int code;
	private final T data;

	public GreatWallResponse(int code, T data) {
		this.code = code;
		this.data = data;
	}

	public int getCode() {
		return code;
	}

	public T getData() {
		return data;
	}
}
