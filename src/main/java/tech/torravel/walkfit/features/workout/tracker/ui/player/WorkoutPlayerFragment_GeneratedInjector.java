/*
 * Hilt entry point installed in the fragment component; the player base fragment casts its
 * generated component to this interface and calls inject during onAttach.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WorkoutPlayerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WorkoutPlayerFragment_GeneratedInjector {
  void inject() ;
}
