/*
 * Dagger Factory for WorkoutVideoBuilder, whose QualifierMetadata records Hilt's
 * ApplicationContext qualifier as part of the builder's injection metadata.
 */
package tech.torravel.walkfit.domain_impl.workout.builder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WorkoutVideoBuilder_Factory implements Factory<WorkoutVideoBuilder> {
  @Override
  public final WorkoutVideoBuilder get() {
    throw null;
  }
}
