/*
 * Fragment-component entry point for PlansListFragment. The generated base class casts the
 * component to this type and calls inject once on attach.
 */
package tech.torravel.walkfit.features.workout.plans.ui.plans;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlansListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlansListFragment_GeneratedInjector {
  void inject(PlansListFragment plansListFragment);
}
