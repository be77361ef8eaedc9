package tech.torravel.walkfit.ui.onboarding.occasion.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Key factory for ObOccasionResultViewModel. It holds no state and always yields the same result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObOccasionResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
