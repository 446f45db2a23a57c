// Stand-in for the outside module loader's marker of a module type.
package com.didichuxing.foundation.sixtyhituy.sixtyofepyvm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface sixtyhituy {
}
