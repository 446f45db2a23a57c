// Stand-in for the outside obfuscation keep marker.
package com.didichuxing.foundation.proguard.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
