/*
 * Dagger factory holder for WorkoutVideoCaster; its empty metadata means unscoped and unqualified.
 */
package tech.torravel.walkfit.features.workout.cast;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WorkoutVideoCaster_Factory {
}
