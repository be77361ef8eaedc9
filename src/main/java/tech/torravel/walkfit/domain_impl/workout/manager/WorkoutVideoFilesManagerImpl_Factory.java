/*
 * Dagger factory type for WorkoutVideoFilesManagerImpl whose metadata records singleton scope and
 * no qualifiers, so the component keeps a single instance.
 */
package tech.torravel.walkfit.domain_impl.workout.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WorkoutVideoFilesManagerImpl_Factory implements Factory<WorkoutVideoFilesManagerImpl> {
  @Override
  public WorkoutVideoFilesManagerImpl get() {
    throw null;
  }
}
