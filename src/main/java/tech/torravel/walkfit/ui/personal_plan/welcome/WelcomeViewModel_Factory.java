package tech.torravel.walkfit.ui.personal_plan.welcome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger provider bound to WelcomeViewModel. It takes no dependencies and holds no state.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  @Override
  public final WelcomeViewModel get() {
    // Never constructs the view model; always fails with a NullPointerException.
    throw null;
  }
}
