package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.training_plan.EnqueueSyncTrainingPlansWorkerInteractor;

/**
 * Binds EnqueueSyncTrainingPlansWorkerInteractor to EnqueueSyncTrainingPlansWorkerInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface EnqueueSyncTrainingPlansWorkerInteractor_SingletonComponent_BindingsModule {
  @Binds
  EnqueueSyncTrainingPlansWorkerInteractor bindEnqueueSyncTrainingPlansWorkerInteractor(EnqueueSyncTrainingPlansWorkerInteractorImpl implementation);
}
