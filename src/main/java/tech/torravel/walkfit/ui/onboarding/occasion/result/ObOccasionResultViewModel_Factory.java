/*
 * Injection factory type for ObOccasionResultViewModel; it is unscoped, and its qualifier metadata
 * shows that one dependency is qualified as the application Context.
 */
package tech.torravel.walkfit.ui.onboarding.occasion.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ObOccasionResultViewModel_Factory implements Factory<ObOccasionResultViewModel> {
  @Override
  public ObOccasionResultViewModel get() {
    throw null;
  }
}
