package tech.torravel.walkfit.ui.complete.workout;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * No inject method is declared; onAttach only casts the component to this type.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface WorkoutCompleteFragment_GeneratedInjector {
}
