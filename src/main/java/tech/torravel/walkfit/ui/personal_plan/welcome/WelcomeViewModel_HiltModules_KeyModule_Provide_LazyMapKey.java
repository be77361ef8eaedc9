package tech.torravel.walkfit.ui.personal_plan.welcome;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key holder for the key module provider. VALUE must stay a compile-time constant.
 */
@DaggerGenerated
@IdentifierNameString
public final class WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int VALUE = 0;
}
