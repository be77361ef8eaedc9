/*
 * Entry point that the fragment's Hilt component is cast to when the fragment is first attached.
 */
package tech.torravel.walkfit.ui.complete.free_walk;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FreeWalkCompleteFragment.class)
@GeneratedEntryPoint
public interface FreeWalkCompleteFragment_GeneratedInjector {
  void inject();
}
