/*
 * Dagger Factory registered for TrainingPlansNavigatorImpl; the generated graph calls its get
 * method when it needs that navigator from this binding.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrainingPlansNavigatorImpl_Factory implements Factory<TrainingPlansNavigatorImpl> {
  @Override
  public final TrainingPlansNavigatorImpl get() {
    throw null;
  }
}
