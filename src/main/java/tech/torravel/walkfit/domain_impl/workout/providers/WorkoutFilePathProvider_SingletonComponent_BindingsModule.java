/*
 * Empty Hilt module installed in SingletonComponent, giving application scope to anything it
 * binds; it declares nothing.
 */
package tech.torravel.walkfit.domain_impl.workout.providers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public interface WorkoutFilePathProvider_SingletonComponent_BindingsModule {
}
