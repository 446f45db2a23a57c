// Stand-in for the remote-toggle SDK's toggle: whether it is on, and its params.
package com.didichuxing.apollo.sdk;

public class Toggle {
    private final boolean allow;
    private final ToggleParams params;

    Toggle(boolean allow, ToggleParams params) {
        this.allow = allow;
        this.params = params;
    }

    public boolean allow() {
        return allow;
    }

    public ToggleParams getParams() {
        return params;
    }
}
