package tech.torravel.walkfit.domain_impl.workout.interactors.workout;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutExternalByJoinIdInteractor;

/**
 * Binds GetWorkoutExternalByJoinIdInteractor to GetWorkoutExternalByJoinIdInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetWorkoutExternalByJoinIdInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetWorkoutExternalByJoinIdInteractor bindGetWorkoutExternalByJoinIdInteractor(GetWorkoutExternalByJoinIdInteractorImpl implementation);
}
