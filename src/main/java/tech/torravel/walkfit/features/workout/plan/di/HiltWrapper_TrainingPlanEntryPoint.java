/*
 * Installs TrainingPlanEntryPoint into ActivityComponent, so that its accessors can be read from
 * any activity's Hilt component.
 */
package tech.torravel.walkfit.features.workout.plan.di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TrainingPlanEntryPoint.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface HiltWrapper_TrainingPlanEntryPoint extends TrainingPlanEntryPoint {
}
