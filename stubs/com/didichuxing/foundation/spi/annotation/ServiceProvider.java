// Stand-in for the outside SPI library's provider marker; registration itself is in META-INF/services.
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ServiceProvider {
    Class<?> value();
}
