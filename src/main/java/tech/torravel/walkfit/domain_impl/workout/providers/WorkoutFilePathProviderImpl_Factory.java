/*
 * Declares the Dagger Factory for WorkoutFilePathProviderImpl, the object the graph calls get() on
 * when that type is requested; it has no injected fields.
 */
package tech.torravel.walkfit.domain_impl.workout.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class WorkoutFilePathProviderImpl_Factory implements Factory<WorkoutFilePathProviderImpl> {
  @Override
  public final WorkoutFilePathProviderImpl get() {
    throw null;
  }
}
