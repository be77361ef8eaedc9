/*
 * Hilt module installed in SingletonComponent, so any binding it declared would be visible
 * application-wide; it declares no methods.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.tracking;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.workout.interactors.tracking.WorkoutGpsAccuracyInteractor;

@dagger.Module
@InstallIn(SingletonComponent.class)
public abstract interface WorkoutGpsAccuracyInteractor_SingletonComponent_BindingsModule {
    @Binds
    WorkoutGpsAccuracyInteractor bindWorkoutGpsAccuracyInteractor(WorkoutGpsAccuracyInteractorImpl implementation);
}
