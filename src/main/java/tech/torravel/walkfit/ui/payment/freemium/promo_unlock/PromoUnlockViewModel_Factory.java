/*
 * Dagger Factory type for PromoUnlockViewModel, unscoped and unqualified, that the
 * ViewModelComponent binding below relies on.
 */
package tech.torravel.walkfit.ui.payment.freemium.promo_unlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PromoUnlockViewModel_Factory implements Factory<PromoUnlockViewModel> {
  @Override
  public PromoUnlockViewModel get() {
    throw null;
  }
}
