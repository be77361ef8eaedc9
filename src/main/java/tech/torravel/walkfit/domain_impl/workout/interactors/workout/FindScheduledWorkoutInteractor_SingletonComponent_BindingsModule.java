package tech.torravel.walkfit.domain_impl.workout.interactors.workout;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.workout.FindScheduledWorkoutInteractor;

/**
 * Binds FindScheduledWorkoutInteractor to FindScheduledWorkoutInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface FindScheduledWorkoutInteractor_SingletonComponent_BindingsModule {
  @Binds
  FindScheduledWorkoutInteractor bindFindScheduledWorkoutInteractor(FindScheduledWorkoutInteractorImpl implementation);
}
