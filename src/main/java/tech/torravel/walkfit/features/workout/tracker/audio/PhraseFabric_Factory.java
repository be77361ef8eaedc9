/*
 * Dagger Factory binding for PhraseFabric, tagged with scope and qualifier metadata; the graph
 * calls get() whenever a PhraseFabric is requested.
 */
package tech.torravel.walkfit.features.workout.tracker.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhraseFabric_Factory implements Factory<PhraseFabric> {
  @Override
  public final PhraseFabric get() {
    throw null;
  }
}
