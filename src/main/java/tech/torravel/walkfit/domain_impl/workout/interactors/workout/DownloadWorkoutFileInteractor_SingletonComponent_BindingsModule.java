package tech.torravel.walkfit.domain_impl.workout.interactors.workout;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.workout.DownloadWorkoutFileInteractor;

/**
 * Binds DownloadWorkoutFileInteractor to DownloadWorkoutFileInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface DownloadWorkoutFileInteractor_SingletonComponent_BindingsModule {
  @Binds
  DownloadWorkoutFileInteractor bindDownloadWorkoutFileInteractor(DownloadWorkoutFileInteractorImpl implementation);
}
