/*
 * Declares the Hilt entry point in FragmentComponent for FreeWalkTrackerFragment.
 * Hilt_FreeWalkTrackerFragment casts its component to this type and passes itself to inject.
 */
package tech.torravel.walkfit.ui.free_walk.tracker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FreeWalkTrackerFragment.class
)
public interface FreeWalkTrackerFragment_GeneratedInjector {
  void inject(FreeWalkTrackerFragment freeWalkTrackerFragment);
}
