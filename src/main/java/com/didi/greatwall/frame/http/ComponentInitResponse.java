package com.didi.greatwall.frame.http;

/**
 * The server reply to a component init or end request.
 */
public class ComponentInitResponse {
	public int code;
}
