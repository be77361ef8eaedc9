/*
 * Empty Dagger-generated factory holder for WorkoutAnalyticsTracker that carries only scope,
 * qualifier and generation metadata annotations.
 */
package tech.torravel.walkfit.features.workout.tracker.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutAnalyticsTracker_Factory {
}
