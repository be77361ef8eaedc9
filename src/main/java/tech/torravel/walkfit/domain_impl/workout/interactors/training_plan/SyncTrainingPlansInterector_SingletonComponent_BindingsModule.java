package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.training_plan.SyncTrainingPlansInterector;

/**
 * Binds SyncTrainingPlansInterector to SyncTrainingPlansInterectorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface SyncTrainingPlansInterector_SingletonComponent_BindingsModule {
  @Binds
  SyncTrainingPlansInterector bindSyncTrainingPlansInterector(SyncTrainingPlansInterectorImpl implementation);
}
