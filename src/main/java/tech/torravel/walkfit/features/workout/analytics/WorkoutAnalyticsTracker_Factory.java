/*
 * Dagger factory holder for WorkoutAnalyticsTracker; its empty scope and qualifier metadata mean
 * unscoped and unqualified.
 */
package tech.torravel.walkfit.features.workout.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutAnalyticsTracker_Factory {
}
