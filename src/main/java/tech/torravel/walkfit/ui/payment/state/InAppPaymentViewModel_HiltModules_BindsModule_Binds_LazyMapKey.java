package tech.torravel.walkfit.ui.payment.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class InAppPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The only member is the constant KEY, 0; javac inlines it at each use.
   */
  public static final int KEY = 0;
}
