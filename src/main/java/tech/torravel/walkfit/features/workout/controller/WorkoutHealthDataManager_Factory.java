/*
 * Dagger factory holder for WorkoutHealthDataManager; its empty metadata means it has no scope and
 * no qualifiers.
 */
package tech.torravel.walkfit.features.workout.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutHealthDataManager_Factory {
}
