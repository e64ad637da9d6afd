package com.velbevel.cclib.framework;

import dagger.Module;

/**
 * Listed in the component's modules; it provides nothing itself.
 */
@Module
public class FrameworkModule {
}
