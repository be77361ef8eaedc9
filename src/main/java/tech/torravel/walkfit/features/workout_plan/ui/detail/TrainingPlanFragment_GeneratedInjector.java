/*
 * Empty FragmentComponent entry point for TrainingPlanFragment; Hilt_TrainingPlanFragment casts
 * generatedComponent() to it once, on first attach.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TrainingPlanFragment.class)
@GeneratedEntryPoint
public interface TrainingPlanFragment_GeneratedInjector {
}
