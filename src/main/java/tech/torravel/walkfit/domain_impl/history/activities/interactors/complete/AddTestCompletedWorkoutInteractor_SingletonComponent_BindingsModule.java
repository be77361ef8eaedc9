/*
 * Hilt module that maps AddTestCompletedWorkoutInteractor to AddTestCompletedWorkoutInteractorImpl
 * in the SingletonComponent, so consumers inject only the interface.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.complete;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.history.activities.interactors.complete.AddTestCompletedWorkoutInteractor;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface AddTestCompletedWorkoutInteractor_SingletonComponent_BindingsModule {
    // The binding carries no scope of its own, so instance sharing follows whatever scope the
    // implementation declares.
    @Binds
    AddTestCompletedWorkoutInteractor bindAddTestCompletedWorkoutInteractor(AddTestCompletedWorkoutInteractorImpl implementation);
}
