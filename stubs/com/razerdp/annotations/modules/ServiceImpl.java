// Stand-in for razerdp's module annotations (com.razerdp.annotations.modules), not served by a
// public registry. Marks a module service implementation; nothing reads it at run time here.
package com.razerdp.annotations.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceImpl {
}
