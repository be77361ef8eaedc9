package tech.torravel.walkfit.domain_impl.workout.interactors.tracking;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.tracking.IsTreadmillEnabledInteractor;

/**
 * Binds IsTreadmillEnabledInteractor to IsTreadmillEnabledInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface IsTreadmillEnabledInteractor_SingletonComponent_BindingsModule {
  @Binds
  IsTreadmillEnabledInteractor bindIsTreadmillEnabledInteractor(IsTreadmillEnabledInteractorImpl implementation);
}
