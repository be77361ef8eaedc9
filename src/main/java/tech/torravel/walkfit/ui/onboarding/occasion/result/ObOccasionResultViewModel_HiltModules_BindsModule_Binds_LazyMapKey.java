package tech.torravel.walkfit.ui.onboarding.occasion.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key holder for BindsModule. Its value is the constant 0 and carries no per-class data.
 */
@DaggerGenerated
@IdentifierNameString
public final class ObOccasionResultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int value = 0;
}
