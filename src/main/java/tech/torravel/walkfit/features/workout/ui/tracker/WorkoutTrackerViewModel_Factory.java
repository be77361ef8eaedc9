/*
 * Dagger-marked factory class for the tracker view model with no members; its scope and qualifier
 * metadata annotations are empty.
 */
package tech.torravel.walkfit.features.workout.ui.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WorkoutTrackerViewModel_Factory {
}
