package tech.torravel.walkfit.ui.rate_us;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger provider bound to RateUsViewModel. It takes no dependencies and holds no state.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RateUsViewModel_Factory implements Factory<RateUsViewModel> {
  @Override
  public final RateUsViewModel get() {
    // Never constructs the view model; always fails with a NullPointerException.
    throw null;
  }
}
