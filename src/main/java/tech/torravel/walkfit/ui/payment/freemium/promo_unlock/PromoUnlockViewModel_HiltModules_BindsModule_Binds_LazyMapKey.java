/*
 * Holds the class name used as the lazy map key for the BindsModule entry. The annotations tie the
 * string and the typed field to PromoUnlockViewModel, so shrinking keeps them consistent with that
 * class.
 */
package tech.torravel.walkfit.ui.payment.freemium.promo_unlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PromoUnlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PromoUnlockViewModel keepFieldType;

  public static String lazyClassKeyName = "tech.torravel.walkfit.ui.payment.freemium.promo_unlock.PromoUnlockViewModel";
}
