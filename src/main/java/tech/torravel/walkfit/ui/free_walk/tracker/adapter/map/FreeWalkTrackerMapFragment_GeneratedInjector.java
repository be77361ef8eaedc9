/*
 * Declares the FragmentComponent entry point for FreeWalkTrackerMapFragment.
 * Hilt_FreeWalkTrackerMapFragment casts its component to this type and calls inject with itself
 * during the first attach.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FreeWalkTrackerMapFragment.class
)
public interface FreeWalkTrackerMapFragment_GeneratedInjector {
  void inject(FreeWalkTrackerMapFragment freeWalkTrackerMapFragment);
}
