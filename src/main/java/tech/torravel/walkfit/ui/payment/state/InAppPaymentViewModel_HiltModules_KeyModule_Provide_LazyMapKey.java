/*
 * Names the string key that LazyClassKey uses for the KeyModule key-set entry.
 */
package tech.torravel.walkfit.ui.payment.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class InAppPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static InAppPaymentViewModel keepFieldType;

  /**
   * Must match the BindsModule key string so that the key set and the map entry agree.
   */
  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.payment.state.InAppPaymentViewModel";
}
