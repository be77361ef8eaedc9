/*
 * Dagger factory that the component calls when an IsNeedToShowPromoUnlockInteractor is injected.
 */
package tech.torravel.walkfit.domain.interactor.freemium;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsNeedToShowPromoUnlockInteractor_Factory implements Factory<IsNeedToShowPromoUnlockInteractor> {
  @Override
  public IsNeedToShowPromoUnlockInteractor get() {
    // throw null raises a NullPointerException, so each get call ends here without returning an
    // instance.
    throw null;
  }
}
