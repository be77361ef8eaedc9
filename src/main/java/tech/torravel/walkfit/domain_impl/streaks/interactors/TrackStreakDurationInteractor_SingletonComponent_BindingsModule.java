/*
 * Delegates the streak duration tracking interface to its implementation across the singleton
 * component; the binding gives visibility only, and lifetime follows the implementation's own
 * unscoped factory.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.streaks.interactors.TrackStreakDurationInteractor;

/**
 * Binds TrackStreakDurationInteractor to TrackStreakDurationInteractorImpl in SingletonComponent.
 */
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface TrackStreakDurationInteractor_SingletonComponent_BindingsModule {
  @Binds
  TrackStreakDurationInteractor bindTrackStreakDurationInteractor(TrackStreakDurationInteractorImpl implementation);
}
