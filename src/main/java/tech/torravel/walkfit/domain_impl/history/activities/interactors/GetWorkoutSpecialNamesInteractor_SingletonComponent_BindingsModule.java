package tech.torravel.walkfit.domain_impl.history.activities.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.workout.GetWorkoutSpecialNamesInteractor;

/**
 * Binds GetWorkoutSpecialNamesInteractor to GetWorkoutSpecialNamesInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetWorkoutSpecialNamesInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetWorkoutSpecialNamesInteractor bindGetWorkoutSpecialNamesInteractor(GetWorkoutSpecialNamesInteractorImpl implementation);
}
