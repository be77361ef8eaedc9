/*
 * Hilt entry-point interface installed in FragmentComponent for FreeWalkTrackerFragment;
 * Hilt_FreeWalkTrackerFragment casts the fragment component to it on its first attach.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FreeWalkTrackerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FreeWalkTrackerFragment_GeneratedInjector {
}
