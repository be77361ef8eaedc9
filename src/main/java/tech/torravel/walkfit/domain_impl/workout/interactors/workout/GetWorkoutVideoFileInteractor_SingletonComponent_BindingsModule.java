package tech.torravel.walkfit.domain_impl.workout.interactors.workout;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutVideoFileInteractor;

/**
 * Binds GetWorkoutVideoFileInteractor to GetWorkoutVideoFileInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetWorkoutVideoFileInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetWorkoutVideoFileInteractor bindGetWorkoutVideoFileInteractor(GetWorkoutVideoFileInteractorImpl implementation);
}
