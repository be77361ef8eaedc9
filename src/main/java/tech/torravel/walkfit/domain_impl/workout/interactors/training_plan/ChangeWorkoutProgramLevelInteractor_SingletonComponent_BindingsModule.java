package tech.torravel.walkfit.domain_impl.workout.interactors.training_plan;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.training_plan.ChangeWorkoutProgramLevelInteractor;

/**
 * Binds ChangeWorkoutProgramLevelInteractor to ChangeWorkoutProgramLevelInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface ChangeWorkoutProgramLevelInteractor_SingletonComponent_BindingsModule {
  @Binds
  ChangeWorkoutProgramLevelInteractor bindChangeWorkoutProgramLevelInteractor(ChangeWorkoutProgramLevelInteractorImpl implementation);
}
