/*
 * Dagger factory type for WorkoutFileProviderImpl whose metadata records no scope and an
 * application-context qualifier used on one of its injected dependencies.
 */
package tech.torravel.walkfit.domain_impl.workout.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class WorkoutFileProviderImpl_Factory implements Factory<WorkoutFileProviderImpl> {
  @Override
  public WorkoutFileProviderImpl get() {
    throw null;
  }
}
