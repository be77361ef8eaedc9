package tech.torravel.walkfit.domain_impl.workout.interactors.workout;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.workout.EnqueueClearOutdatedCachedMediaFilesInteractor;

/**
 * Binds EnqueueClearOutdatedCachedMediaFilesInteractor to EnqueueClearOutdatedCachedMediaFilesInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface EnqueueClearOutdatedCachedMediaFilesInteractor_SingletonComponent_BindingsModule {
  @Binds
  EnqueueClearOutdatedCachedMediaFilesInteractor bindEnqueueClearOutdatedCachedMediaFilesInteractor(EnqueueClearOutdatedCachedMediaFilesInteractorImpl implementation);
}
