/*
 * Declares the entry point the fragment component must implement to inject
 * FreeWalkTrackerProgressFragment. Hilt_FreeWalkTrackerProgressFragment casts its component to
 * this type and calls inject once per instance.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.progress;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FreeWalkTrackerProgressFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FreeWalkTrackerProgressFragment_GeneratedInjector {
  void inject(FreeWalkTrackerProgressFragment freeWalkTrackerProgressFragment);
}
