/*
 * Empty entry-point interface, installed in FragmentComponent, that Hilt_FreeWalkSummaryFragment
 * casts its fragment component to during onAttach.
 */
package tech.torravel.walkfit.features.free_walk.ui.summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FreeWalkSummaryFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface FreeWalkSummaryFragment_GeneratedInjector {
}
