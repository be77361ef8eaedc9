/*
 * Hilt module installed in the application-wide SingletonComponent, linking the workout interactor
 * interface from another package to its implementation here.
 */
package tech.torravel.walkfit.domain.interactor.workout;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.workout.interactors.workout.ScheduleStartWorkoutNotificationInteractor;

@Module
@InstallIn(SingletonComponent.class)
public interface ScheduleStartWorkoutNotificationInteractor_SingletonComponent_BindingsModule {
    @Binds
    ScheduleStartWorkoutNotificationInteractor bindScheduleStartWorkoutNotificationInteractor(ScheduleStartWorkoutNotificationInteractorImpl implementation);
}
