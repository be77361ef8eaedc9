/*
 * Empty Dagger-generated factory holder for WorkoutPeriodsManager that carries only scope,
 * qualifier and generation metadata annotations.
 */
package tech.torravel.walkfit.features.workout.tracker.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutPeriodsManager_Factory {
}
