/*
 * Dagger Factory for DownloadPersonalDataInteractorImpl; get() is the entry a component uses when
 * a dependent requires that interactor.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadPersonalDataInteractorImpl_Factory implements Factory<DownloadPersonalDataInteractorImpl> {
  @Override
  public DownloadPersonalDataInteractorImpl get() {
    throw null;
  }
}
