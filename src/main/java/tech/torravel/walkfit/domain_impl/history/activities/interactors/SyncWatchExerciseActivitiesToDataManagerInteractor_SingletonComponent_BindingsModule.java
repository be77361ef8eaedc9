/*
 * Routes requests for the interactor that syncs watch exercise activities to the data manager to
 * its implementation, which Dagger builds.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.history.activities.interactors.SyncWatchExerciseActivitiesToDataManagerInteractor;

/**
 * Binds SyncWatchExerciseActivitiesToDataManagerInteractor to SyncWatchExerciseActivitiesToDataManagerInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface SyncWatchExerciseActivitiesToDataManagerInteractor_SingletonComponent_BindingsModule {
  /**
   * No body runs here; a missing injectable constructor or a second binding of this interface
   * stops the graph from compiling.
   */
  @Binds
  SyncWatchExerciseActivitiesToDataManagerInteractor bindSyncWatchExerciseActivitiesToDataManagerInteractor(SyncWatchExerciseActivitiesToDataManagerInteractorImpl implementation);
}
