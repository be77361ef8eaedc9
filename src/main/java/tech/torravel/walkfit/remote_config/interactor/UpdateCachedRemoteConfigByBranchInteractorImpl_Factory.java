/*
 * Dagger Factory type for UpdateCachedRemoteConfigByBranchInteractorImpl. Its empty ScopeMetadata
 * and QualifierMetadata record an unscoped binding that carries no qualifier annotation.
 */
package tech.torravel.walkfit.remote_config.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateCachedRemoteConfigByBranchInteractorImpl_Factory implements Factory<UpdateCachedRemoteConfigByBranchInteractorImpl> {
  @Override
  public UpdateCachedRemoteConfigByBranchInteractorImpl get() {
    throw null;
  }
}
