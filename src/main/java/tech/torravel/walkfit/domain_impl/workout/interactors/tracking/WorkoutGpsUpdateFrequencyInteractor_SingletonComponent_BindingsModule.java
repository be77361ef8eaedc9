/*
 * Hilt module installed in SingletonComponent, so any binding it declared would be visible
 * application-wide; it declares no methods.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.tracking;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.workout.interactors.tracking.WorkoutGpsUpdateFrequencyInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public abstract interface WorkoutGpsUpdateFrequencyInteractor_SingletonComponent_BindingsModule {
    @Binds
    WorkoutGpsUpdateFrequencyInteractor bindWorkoutGpsUpdateFrequencyInteractor(WorkoutGpsUpdateFrequencyInteractorImpl implementation);
}
