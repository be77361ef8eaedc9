package tech.torravel.walkfit.ui.rate_us;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key holder for the binds module. VALUE must stay a compile-time constant.
 */
@DaggerGenerated
@IdentifierNameString
public final class RateUsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int VALUE = 0;
}
