package tech.torravel.walkfit.utils.gesture;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for InteractionDetector; Dagger calls get whenever one is requested.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractionDetector_Factory implements Factory<InteractionDetector> {
  @Override
  public InteractionDetector get() {
    throw null;
  }
}
