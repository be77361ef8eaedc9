/*
 * Dagger Factory for IsNeedToShowDeleteDataWarningInteractorImpl; get() is the provider method a
 * component invokes when a dependent requires that interactor.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsNeedToShowDeleteDataWarningInteractorImpl_Factory implements Factory<IsNeedToShowDeleteDataWarningInteractorImpl> {
  @Override
  public IsNeedToShowDeleteDataWarningInteractorImpl get() {
    throw null;
  }
}
