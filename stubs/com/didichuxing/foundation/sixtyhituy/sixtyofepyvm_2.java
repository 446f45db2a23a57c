// Stand-in for the outside module loader: every registered provider, through java.util.ServiceLoader.
package com.didichuxing.foundation.sixtyhituy;

import java.util.ArrayList;
import java.util.List;

public final class sixtyofepyvm_2 {
    private sixtyofepyvm_2() {
    }

    public static <S> List<S> sixtyofepyvm(Class<S> service) {
        List<S> providers = new ArrayList<>();
        for (S provider : java.util.ServiceLoader.load(service)) {
            providers.add(provider);
        }
        return providers;
    }
}
