/*
 * Dagger Factory for SetNotNeedToShowFreeWalkNewBadgeInteractorImpl, whose get method is the
 * provider the component calls when it needs that implementation.
 */
package tech.torravel.walkfit.domain_impl.free_walk.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetNotNeedToShowFreeWalkNewBadgeInteractorImpl_Factory implements Factory<SetNotNeedToShowFreeWalkNewBadgeInteractorImpl> {
  @Override
  public final SetNotNeedToShowFreeWalkNewBadgeInteractorImpl get() {
    throw null;
  }
}
