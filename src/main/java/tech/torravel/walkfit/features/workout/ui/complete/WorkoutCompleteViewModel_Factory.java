/*
 * Empty class for WorkoutCompleteViewModel carrying Dagger's qualifier and scope metadata
 * annotations with no values.
 */
package tech.torravel.walkfit.features.workout.ui.complete;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WorkoutCompleteViewModel_Factory {
}
