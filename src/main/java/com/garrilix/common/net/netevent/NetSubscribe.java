/*
 * Marks a void method with one parameter for network-change calls; RUNTIME retention lets
 * reflection find it.
 */
package com.garrilix.common.net.netevent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NetSubscribe {
    /**
     * With the default AUTO, the method receives every dispatched change.
     */
    NetType netType() default NetType.AUTO;
}
