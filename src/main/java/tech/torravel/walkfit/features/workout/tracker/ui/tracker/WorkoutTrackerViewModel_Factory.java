/*
 * Dagger-marked class for WorkoutTrackerViewModel that declares no members and implements no
 * interface.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutTrackerViewModel_Factory {
}
