/*
 * Routes requests for the restore interface to its implementation. Installing in the singleton
 * component sets where the binding is visible, not its lifetime; the implementation's factory
 * records no scope, so each injection receives its own instance.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.streaks.interactors.RestoreRestDaysInteractor;

/**
 * Binds RestoreRestDaysInteractor to RestoreRestDaysInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface RestoreRestDaysInteractor_SingletonComponent_BindingsModule {
  @Binds
  RestoreRestDaysInteractor bindRestoreRestDaysInteractor(RestoreRestDaysInteractorImpl implementation);
}
