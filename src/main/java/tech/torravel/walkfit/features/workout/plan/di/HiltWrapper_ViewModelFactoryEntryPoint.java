/*
 * Installs this package's ViewModelFactoryEntryPoint into ActivityComponent, so that callers
 * holding an activity can reach its methods.
 */
package tech.torravel.walkfit.features.workout.plan.di;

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
