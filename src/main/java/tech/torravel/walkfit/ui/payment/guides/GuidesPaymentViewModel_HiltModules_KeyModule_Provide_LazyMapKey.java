package tech.torravel.walkfit.ui.payment.guides;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key holder for KeyModule. Its value is the constant 0, the same as the BindsModule key.
 */
@DaggerGenerated
@IdentifierNameString
public final class GuidesPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int value = 0;
}
