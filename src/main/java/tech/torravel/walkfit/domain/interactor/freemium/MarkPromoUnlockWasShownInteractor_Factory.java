/*
 * Dagger factory that the component calls when a MarkPromoUnlockWasShownInteractor is injected.
 */
package tech.torravel.walkfit.domain.interactor.freemium;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MarkPromoUnlockWasShownInteractor_Factory implements Factory<MarkPromoUnlockWasShownInteractor> {
  @Override
  public MarkPromoUnlockWasShownInteractor get() {
    // throw null raises a NullPointerException, so each get call ends here without returning an
    // instance.
    throw null;
  }
}
