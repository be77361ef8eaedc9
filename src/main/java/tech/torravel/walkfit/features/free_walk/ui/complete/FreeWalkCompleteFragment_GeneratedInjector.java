/*
 * Hilt entry point installed in FragmentComponent. Hilt_FreeWalkCompleteFragment casts the
 * fragment's generated component to this interface during onAttach.
 */
package tech.torravel.walkfit.features.free_walk.ui.complete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FreeWalkCompleteFragment.class
)
public interface FreeWalkCompleteFragment_GeneratedInjector {
}
