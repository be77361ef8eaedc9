/*
 * Installs ActivityToolsEntryPoint into ActivityComponent, so that its accessors can be retrieved
 * through an activity's Hilt component.
 */
package tech.torravel.walkfit.features.workout.plans.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ActivityToolsEntryPoint.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface HiltWrapper_ActivityToolsEntryPoint extends ActivityToolsEntryPoint {
}
