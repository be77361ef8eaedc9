/*
 * Dagger Factory for PhraseFabric; it has no scope, and its qualifier metadata notes that one
 * dependency carries Hilt's ApplicationContext qualifier rather than an activity context.
 */
package tech.torravel.walkfit.features.workout.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PhraseFabric_Factory implements Factory<PhraseFabric> {
  @Override
  public final PhraseFabric get() {
    throw null;
  }
}
