/*
 * Entry point installed in FragmentComponent that declares no methods; Hilt_WorkoutsFragment only
 * casts the fragment component to it.
 */
package tech.torravel.walkfit.ui.workouts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = WorkoutsFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface WorkoutsFragment_GeneratedInjector {
}
