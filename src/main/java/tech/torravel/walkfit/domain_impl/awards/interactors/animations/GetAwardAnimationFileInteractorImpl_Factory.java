/*
 * Supplies GetAwardAnimationFileInteractorImpl instances to the Dagger graph through the Factory
 * contract, whose get method the graph calls on request.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors.animations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty metadata marks the binding as unscoped with unqualified dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAwardAnimationFileInteractorImpl_Factory implements Factory<GetAwardAnimationFileInteractorImpl> {
  @Override
  public GetAwardAnimationFileInteractorImpl get() {
    throw null;
  }
}
