package tech.torravel.walkfit.features.workout.ui.preview;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty; the fragment base casts its component to this type.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface WorkoutPreviewFragment_GeneratedInjector {
}
