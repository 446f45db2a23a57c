// Stand-in for the outside service-loading library's marker of a loadable service type.
package com.didichuxing.foundation.service.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RoversService {
}
