/*
 * Dagger module installed in Hilt's singleton component that binds the WorkoutFileProvider
 * interface to WorkoutFileProviderImpl, so requests for the interface receive that implementation.
 */
package tech.torravel.walkfit.domain_impl.workout.providers;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.workout.provider.WorkoutFileProvider;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface WorkoutFileProvider_SingletonComponent_BindingsModule {
    @Binds
    WorkoutFileProvider bindWorkoutFileProvider(WorkoutFileProviderImpl implementation);
}
