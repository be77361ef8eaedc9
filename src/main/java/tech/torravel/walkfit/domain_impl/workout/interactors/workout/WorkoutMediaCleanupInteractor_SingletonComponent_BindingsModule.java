package tech.torravel.walkfit.domain_impl.workout.interactors.workout;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.workout.WorkoutMediaCleanupInteractor;

/**
 * Binds WorkoutMediaCleanupInteractor to WorkoutMediaCleanupInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface WorkoutMediaCleanupInteractor_SingletonComponent_BindingsModule {
  @Binds
  WorkoutMediaCleanupInteractor bindWorkoutMediaCleanupInteractor(WorkoutMediaCleanupInteractorImpl implementation);
}
