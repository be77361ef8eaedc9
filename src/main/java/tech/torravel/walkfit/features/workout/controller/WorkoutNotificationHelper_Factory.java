/*
 * Dagger factory holder for WorkoutNotificationHelper; its qualifier metadata notes a dependency
 * qualified with Hilt's ApplicationContext.
 */
package tech.torravel.walkfit.features.workout.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WorkoutNotificationHelper_Factory {
}
