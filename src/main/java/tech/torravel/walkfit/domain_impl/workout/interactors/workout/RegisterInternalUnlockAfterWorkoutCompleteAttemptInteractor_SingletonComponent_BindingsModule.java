/*
 * Hilt module in the singleton component that maps
 * RegisterInternalUnlockAfterWorkoutCompleteAttemptInteractor to
 * RegisterInternalUnlockAfterWorkoutCompleteAttemptInteractorImpl, so injecting the interface
 * yields the implementation.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.workout.interactors.workout.RegisterInternalUnlockAfterWorkoutCompleteAttemptInteractor;

@Module
@InstallIn(
    value = SingletonComponent.class
)
public interface RegisterInternalUnlockAfterWorkoutCompleteAttemptInteractor_SingletonComponent_BindingsModule {
    @Binds
    RegisterInternalUnlockAfterWorkoutCompleteAttemptInteractor bindRegisterInternalUnlockAfterWorkoutCompleteAttemptInteractor(RegisterInternalUnlockAfterWorkoutCompleteAttemptInteractorImpl implementation);
}
