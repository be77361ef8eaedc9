/*
 * Dagger factory that the component calls when a MarkStartupPromoUnlockShowedInteractor is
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
public final class MarkStartupPromoUnlockShowedInteractor_Factory implements Factory<MarkStartupPromoUnlockShowedInteractor> {
  @Override
  public MarkStartupPromoUnlockShowedInteractor get() {
    // throw null raises a NullPointerException, so each get call ends here without returning an
    // instance.
    throw null;
  }
}
