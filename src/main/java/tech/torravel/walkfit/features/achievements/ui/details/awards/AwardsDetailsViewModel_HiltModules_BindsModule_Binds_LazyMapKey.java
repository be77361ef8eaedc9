package tech.torravel.walkfit.features.achievements.ui.details.awards;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AwardsDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A compile-time constant, so readers get 0 inlined at compile time.
   */
  public static final int bindsKeyValue = 0;
}
