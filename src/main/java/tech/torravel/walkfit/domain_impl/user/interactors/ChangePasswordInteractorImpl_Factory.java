/*
 * Dagger Factory for ChangePasswordInteractorImpl, whose get() is what a component calls to obtain
 * that interactor when resolving its binding.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangePasswordInteractorImpl_Factory implements Factory<ChangePasswordInteractorImpl> {
  @Override
  public ChangePasswordInteractorImpl get() {
    throw null;
  }
}
