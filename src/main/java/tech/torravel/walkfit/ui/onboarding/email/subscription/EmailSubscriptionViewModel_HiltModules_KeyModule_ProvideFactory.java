package tech.torravel.walkfit.ui.onboarding.email.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Key factory for EmailSubscriptionViewModel. It holds no state and always yields the same result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Every call returns the shared Boolean.TRUE instance, so repeated calls compare equal.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
