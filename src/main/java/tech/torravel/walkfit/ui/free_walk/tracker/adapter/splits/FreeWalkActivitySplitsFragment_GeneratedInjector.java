/*
 * Declares the entry point through which the fragment component injects
 * FreeWalkActivitySplitsFragment. Hilt_FreeWalkActivitySplitsFragment calls it once, from
 * onAttach.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.splits;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FreeWalkActivitySplitsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FreeWalkActivitySplitsFragment_GeneratedInjector {
  void inject(FreeWalkActivitySplitsFragment freeWalkActivitySplitsFragment);
}
