/*
 * Fragment-component entry point for WorkoutsFragment. The base class casts its generated
 * component to this type and calls inject on the first attach.
 */
package tech.torravel.walkfit.features.workout.plans.ui.workouts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WorkoutsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WorkoutsFragment_GeneratedInjector {
  void inject();
}
