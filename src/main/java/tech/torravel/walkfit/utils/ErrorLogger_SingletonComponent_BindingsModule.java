/*
 * SingletonComponent requests for ErrorLogger receive the AppErrorLogger from its own binding; the
 * abstract bindErrorLogger only declares that mapping and holds no logic.
 */
package tech.torravel.walkfit.utils;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.core.utils.ErrorLogger;

/**
 * Binds ErrorLogger to AppErrorLogger in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface ErrorLogger_SingletonComponent_BindingsModule {
  @Binds
  ErrorLogger bindErrorLogger(AppErrorLogger implementation);
}
