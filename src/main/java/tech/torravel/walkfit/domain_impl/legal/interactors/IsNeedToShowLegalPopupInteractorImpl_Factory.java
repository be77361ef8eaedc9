/*
 * Declares the Dagger Factory for IsNeedToShowLegalPopupInteractorImpl. Its empty scope and
 * qualifier metadata mean the interactor is unscoped and has no qualified dependencies.
 */
package tech.torravel.walkfit.domain_impl.legal.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IsNeedToShowLegalPopupInteractorImpl_Factory implements Factory<IsNeedToShowLegalPopupInteractorImpl> {
  @Override
  public final IsNeedToShowLegalPopupInteractorImpl get() {
    throw null;
  }
}
