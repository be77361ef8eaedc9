package tech.torravel.walkfit.domain_impl.workout.interactors.tracking;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.workout.interactors.tracking.WasWorkoutTooltipShownInteractor;

/**
 * Binds WasWorkoutTooltipShownInteractor to WasWorkoutTooltipShownInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface WasWorkoutTooltipShownInteractor_SingletonComponent_BindingsModule {
  @Binds
  WasWorkoutTooltipShownInteractor bindWasWorkoutTooltipShownInteractor(WasWorkoutTooltipShownInteractorImpl implementation);
}
