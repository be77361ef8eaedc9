/*
 * Classes that inject the interface anywhere in the singleton graph receive the implementation
 * through this abstract binding.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.workout.ClearOutdatedCachedMediaFilesInteractor;

/**
 * Binds ClearOutdatedCachedMediaFilesInteractor to ClearOutdatedCachedMediaFilesInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface ClearOutdatedCachedMediaFilesInteractor_SingletonComponent_BindingsModule {
  /**
   * The method has no body; Dagger needs the implementation to be injectable itself. The binding
   * adds no scope of its own.
   */
  @Binds
  ClearOutdatedCachedMediaFilesInteractor bindClearOutdatedCachedMediaFilesInteractor(ClearOutdatedCachedMediaFilesInteractorImpl implementation);
}
