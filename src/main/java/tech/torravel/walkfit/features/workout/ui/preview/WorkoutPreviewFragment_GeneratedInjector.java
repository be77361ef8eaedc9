/*
 * Empty entry-point interface installed in the fragment component; the fragment's component is
 * cast to it on first attach, and it declares no injection methods.
 */
package tech.torravel.walkfit.features.workout.ui.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = WorkoutPreviewFragment.class)
@GeneratedEntryPoint
public interface WorkoutPreviewFragment_GeneratedInjector {
}
