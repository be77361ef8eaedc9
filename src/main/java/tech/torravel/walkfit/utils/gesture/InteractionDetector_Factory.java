/*
 * Dagger-generated factory for InteractionDetector; its annotations record scope metadata and the
 * Hilt application-context qualifier for the dependency graph.
 */
package tech.torravel.walkfit.utils.gesture;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class InteractionDetector_Factory implements Factory<InteractionDetector> {
  @Override
  public InteractionDetector get() {
    throw null;
  }
}
