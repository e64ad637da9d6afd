/*
 * Runtime-retained injection qualifier that marks a binding as the framework's own.
 */
package com.velbevel.cclib.framework.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForFramework {
}
