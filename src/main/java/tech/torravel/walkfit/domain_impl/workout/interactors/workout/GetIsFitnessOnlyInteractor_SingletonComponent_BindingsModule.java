package tech.torravel.walkfit.domain_impl.workout.interactors.workout;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.workout.GetIsFitnessOnlyInteractor;

/**
 * Binds GetIsFitnessOnlyInteractor to GetIsFitnessOnlyInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetIsFitnessOnlyInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetIsFitnessOnlyInteractor bindGetIsFitnessOnlyInteractor(GetIsFitnessOnlyInteractorImpl implementation);
}
