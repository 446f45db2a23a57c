// Stand-in for the remote-toggle SDK's lookup entry: another name for Apollo's store.
package com.didichuxing.apollo.sdk;

public final class sixtyofepyvm_2 {
    private sixtyofepyvm_2() {
    }

    public static sixtybplkqmrt sixtyofepyvm(String name) {
        return Apollo.getToggle(name, false);
    }

    public static sixtybplkqmrt sixtyofepyvm(String name, boolean defaultValue) {
        return Apollo.getToggle(name, defaultValue);
    }
}
