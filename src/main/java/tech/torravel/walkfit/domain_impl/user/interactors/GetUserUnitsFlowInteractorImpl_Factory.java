/*
 * Dagger Factory for GetUserUnitsFlowInteractorImpl; get() is the method a component invokes to
 * supply that interactor.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserUnitsFlowInteractorImpl_Factory implements Factory<GetUserUnitsFlowInteractorImpl> {
  @Override
  public GetUserUnitsFlowInteractorImpl get() {
    throw null;
  }
}
