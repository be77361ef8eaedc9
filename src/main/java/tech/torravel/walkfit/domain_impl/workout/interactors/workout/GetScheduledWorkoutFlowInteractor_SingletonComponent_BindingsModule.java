/*
 * Empty Hilt module installed in SingletonComponent, so its bindings would be application-scoped;
 * as shown, it declares none.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.workout.interactors.workout.GetScheduledWorkoutFlowInteractor;

@Module
@InstallIn(SingletonComponent.class)
public interface GetScheduledWorkoutFlowInteractor_SingletonComponent_BindingsModule {
    @Binds
    GetScheduledWorkoutFlowInteractor bindGetScheduledWorkoutFlowInteractor(GetScheduledWorkoutFlowInteractorImpl implementation);
}
