/*
 * Installs ViewModelFactoryEntryPoint into Hilt's SingletonComponent, so whatever it declares can
 * be read from the application-wide component rather than from one activity.
 */
package tech.torravel.walkfit.features.workout_plan.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = ViewModelFactoryEntryPoint.class)
public interface HiltWrapper_ViewModelFactoryEntryPoint extends ViewModelFactoryEntryPoint {}
