/*
 * Dagger factory that the component calls when a GetFreemiumUnlockedFeaturesFlowInteractorImpl is
 * needed, including through its interface binding.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFreemiumUnlockedFeaturesFlowInteractorImpl_Factory implements Factory<GetFreemiumUnlockedFeaturesFlowInteractorImpl> {
  @Override
  public GetFreemiumUnlockedFeaturesFlowInteractorImpl get() {
    // throw null raises a NullPointerException, so each get call ends here without an instance.
    throw null;
  }
}
