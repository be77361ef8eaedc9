/*
 * Dagger factory that the component calls when an IsNeedToShowStartupPromoUnlockInteractor is
 * injected.
 */
package tech.torravel.walkfit.domain.interactor.freemium;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsNeedToShowStartupPromoUnlockInteractor_Factory implements Factory<IsNeedToShowStartupPromoUnlockInteractor> {
  @Override
  public IsNeedToShowStartupPromoUnlockInteractor get() {
    // throw null raises a NullPointerException, so each get call ends here without returning an
    // instance.
    throw null;
  }
}
