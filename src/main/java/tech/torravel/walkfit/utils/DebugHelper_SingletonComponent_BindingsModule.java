package tech.torravel.walkfit.utils;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Installed in SingletonComponent, but it declares no bindings of its own.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface DebugHelper_SingletonComponent_BindingsModule {
}
