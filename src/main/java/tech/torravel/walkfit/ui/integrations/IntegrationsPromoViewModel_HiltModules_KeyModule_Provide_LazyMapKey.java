/*
 * Key-set entry key for IntegrationsPromoViewModel, identical to its binding's key so both entries
 * name one class.
 */
package tech.torravel.walkfit.ui.integrations;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class IntegrationsPromoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps the class tied to the key.
   */
  @KeepFieldType
  static IntegrationsPromoViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.integrations.IntegrationsPromoViewModel";
}
