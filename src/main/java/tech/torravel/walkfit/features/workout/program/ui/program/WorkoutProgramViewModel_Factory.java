/*
 * Annotated holder for WorkoutProgramViewModel that declares no fields or methods of its own.
 */
package tech.torravel.walkfit.features.workout.program.ui.program;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutProgramViewModel_Factory {
}
