package tech.torravel.walkfit.ui.payment.freemium.promo_unlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * IdentifierNameString lets the shrinker keep this key consistent when classes are renamed.
 */
@IdentifierNameString
@DaggerGenerated
public final class PromoUnlockViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int provideKey = 0;
}
