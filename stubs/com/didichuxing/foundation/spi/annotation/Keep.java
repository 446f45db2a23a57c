// Stand-in for the outside SPI library's keep marker.
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
