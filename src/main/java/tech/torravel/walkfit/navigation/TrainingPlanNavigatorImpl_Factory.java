/*
 * Dagger Factory registered for TrainingPlanNavigatorImpl; the generated graph calls its get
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
public final class TrainingPlanNavigatorImpl_Factory implements Factory<TrainingPlanNavigatorImpl> {
  @Override
  public final TrainingPlanNavigatorImpl get() {
    throw null;
  }
}
