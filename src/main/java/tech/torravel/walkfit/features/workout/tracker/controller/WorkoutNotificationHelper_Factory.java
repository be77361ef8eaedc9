/*
 * Empty Dagger-generated factory holder for WorkoutNotificationHelper that carries only scope,
 * qualifier and generation metadata annotations.
 */
package tech.torravel.walkfit.features.workout.tracker.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutNotificationHelper_Factory {
}
