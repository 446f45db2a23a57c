/*
 * Wraps a component name, which ComponentRegisterCallback uses as the key when it stores a
 * payload.
 */
package com.didi.greatwall.frame.component;

public class ComponentId {
	private String name;

	public ComponentId(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
