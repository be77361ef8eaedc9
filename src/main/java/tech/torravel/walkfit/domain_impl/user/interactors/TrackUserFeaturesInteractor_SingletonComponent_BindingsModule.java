/*
 * Hilt module installed in the singleton component that binds TrackUserFeaturesInteractor to
 * TrackUserFeaturesInteractorImpl, so injected consumers see only the interface type.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.user.interactors.TrackUserFeaturesInteractor;

/**
 * Binds TrackUserFeaturesInteractor to TrackUserFeaturesInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface TrackUserFeaturesInteractor_SingletonComponent_BindingsModule {
  /**
   * Switching implementations means changing only the parameter type. No call site that injects
   * TrackUserFeaturesInteractor needs to change.
   */
  @Binds
  TrackUserFeaturesInteractor bindTrackUserFeaturesInteractor(TrackUserFeaturesInteractorImpl implementation);
}
