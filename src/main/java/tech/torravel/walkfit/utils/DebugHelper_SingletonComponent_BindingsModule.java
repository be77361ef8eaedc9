/*
 * A SingletonComponent request for DebugHelper is served by the binding that supplies
 * DebugHelperImpl. The abstract bindDebugHelper has no body and only declares that mapping.
 */
package tech.torravel.walkfit.utils;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.tools.helpers.DebugHelper;

/**
 * Binds DebugHelper to DebugHelperImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface DebugHelper_SingletonComponent_BindingsModule {
  @Binds
  DebugHelper bindDebugHelper(DebugHelperImpl implementation);
}
