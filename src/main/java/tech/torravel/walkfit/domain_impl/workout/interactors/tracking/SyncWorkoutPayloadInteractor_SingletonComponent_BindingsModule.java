package tech.torravel.walkfit.domain_impl.workout.interactors.tracking;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.tracking.SyncWorkoutPayloadInteractor;

/**
 * Binds SyncWorkoutPayloadInteractor to SyncWorkoutPayloadInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface SyncWorkoutPayloadInteractor_SingletonComponent_BindingsModule {
  @Binds
  SyncWorkoutPayloadInteractor bindSyncWorkoutPayloadInteractor(SyncWorkoutPayloadInteractorImpl implementation);
}
