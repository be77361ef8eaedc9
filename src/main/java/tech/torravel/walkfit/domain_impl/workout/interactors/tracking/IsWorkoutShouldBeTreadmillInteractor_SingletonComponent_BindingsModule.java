package tech.torravel.walkfit.domain_impl.workout.interactors.tracking;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.tracking.IsWorkoutShouldBeTreadmillInteractor;

/**
 * Binds IsWorkoutShouldBeTreadmillInteractor to IsWorkoutShouldBeTreadmillInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface IsWorkoutShouldBeTreadmillInteractor_SingletonComponent_BindingsModule {
  @Binds
  IsWorkoutShouldBeTreadmillInteractor bindIsWorkoutShouldBeTreadmillInteractor(IsWorkoutShouldBeTreadmillInteractorImpl implementation);
}
