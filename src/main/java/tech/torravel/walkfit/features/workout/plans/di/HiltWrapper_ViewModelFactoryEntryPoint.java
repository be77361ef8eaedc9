/*
 * Installs the plans package's ViewModelFactoryEntryPoint into ActivityComponent, so that it is
 * reachable from any activity's component.
 */
package tech.torravel.walkfit.features.workout.plans.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ViewModelFactoryEntryPoint.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface HiltWrapper_ViewModelFactoryEntryPoint extends ViewModelFactoryEntryPoint {
}
