package tech.torravel.walkfit.ui.payment.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class InAppPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The only member is the constant KEY, 0, which javac inlines at each use.
   */
  public static final int KEY = 0;
}
