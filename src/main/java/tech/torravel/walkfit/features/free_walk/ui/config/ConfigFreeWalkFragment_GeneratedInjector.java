/*
 * Hilt entry point installed in FragmentComponent. Hilt_ConfigFreeWalkFragment casts the
 * fragment's generated component to this interface during onAttach.
 */
package tech.torravel.walkfit.features.free_walk.ui.config;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ConfigFreeWalkFragment.class
)
public interface ConfigFreeWalkFragment_GeneratedInjector {
}
