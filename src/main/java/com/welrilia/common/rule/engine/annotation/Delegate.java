/*
 * Marks classes for InstanceRepository, which reads this annotation by reflection at runtime and
 * registers one instance of each marked class.
 */
package com.welrilia.common.rule.engine.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Delegate {
}
