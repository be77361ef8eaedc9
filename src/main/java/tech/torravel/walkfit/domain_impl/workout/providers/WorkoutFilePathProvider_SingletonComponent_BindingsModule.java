/*
 * Empty Hilt module installed in SingletonComponent, giving application scope to anything it
 * binds; it declares nothing.
 */
package tech.torravel.walkfit.domain_impl.workout.providers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.workout.provider.WorkoutFilePathProvider;

@Module
@InstallIn(SingletonComponent.class)
public interface WorkoutFilePathProvider_SingletonComponent_BindingsModule {
    @Binds
    WorkoutFilePathProvider bindWorkoutFilePathProvider(WorkoutFilePathProviderImpl implementation);
}
