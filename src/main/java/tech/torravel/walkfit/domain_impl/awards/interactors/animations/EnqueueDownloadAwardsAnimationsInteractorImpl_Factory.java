/*
 * Supplies EnqueueDownloadAwardsAnimationsInteractorImpl instances to the Dagger graph through the
 * Factory contract.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors.animations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that one of the implementation's dependencies is qualified with
 * Hilt's ApplicationContext, so it receives the application Context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EnqueueDownloadAwardsAnimationsInteractorImpl_Factory implements Factory<EnqueueDownloadAwardsAnimationsInteractorImpl> {
  @Override
  public EnqueueDownloadAwardsAnimationsInteractorImpl get() {
    throw null;
  }
}
