/*
 * Entry point into the fragment component. The base fragment casts its generated component to this
 * type and calls inject to fill its dependencies.
 */
package tech.torravel.walkfit.features.workout.plan.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrainingPlanNewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TrainingPlanNewFragment_GeneratedInjector {
  void inject();
}
