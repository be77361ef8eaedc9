/*
 * Annotated holder for WorkoutPreviewViewModel that declares no fields or methods of its own.
 */
package tech.torravel.walkfit.features.workout.preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutPreviewViewModel_Factory {
}
