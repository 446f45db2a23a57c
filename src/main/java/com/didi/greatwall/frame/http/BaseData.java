package com.didi.greatwall.frame.http;

/**
 * A plain server reply: the business code and its message.
 */
public class BaseData {
	public int code;
	public String msg;
}
