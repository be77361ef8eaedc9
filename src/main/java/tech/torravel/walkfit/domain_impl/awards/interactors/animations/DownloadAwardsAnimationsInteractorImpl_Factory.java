/*
 * Supplies DownloadAwardsAnimationsInteractorImpl instances to the Dagger graph through the
 * Factory contract, whose get method the graph calls when the binding is requested.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors.animations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mean the binding is unscoped and its dependencies carry no
 * qualifiers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadAwardsAnimationsInteractorImpl_Factory implements Factory<DownloadAwardsAnimationsInteractorImpl> {
  @Override
  public DownloadAwardsAnimationsInteractorImpl get() {
    throw null;
  }
}
