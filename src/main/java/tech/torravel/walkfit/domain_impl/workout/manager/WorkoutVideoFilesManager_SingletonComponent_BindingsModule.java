/*
 * Dagger module installed in Hilt's singleton component that binds the WorkoutVideoFilesManager
 * interface to WorkoutVideoFilesManagerImpl, so injecting the interface supplies that
 * implementation.
 */
package tech.torravel.walkfit.domain_impl.workout.manager;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.workout.manager.WorkoutVideoFilesManager;

@dagger.Module
@InstallIn({SingletonComponent.class})
public interface WorkoutVideoFilesManager_SingletonComponent_BindingsModule {
    @Binds
    WorkoutVideoFilesManager bindWorkoutVideoFilesManager(WorkoutVideoFilesManagerImpl implementation);
}
