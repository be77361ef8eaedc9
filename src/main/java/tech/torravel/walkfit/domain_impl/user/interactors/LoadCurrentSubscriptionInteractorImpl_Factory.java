/*
 * Dagger Factory that the dependency graph calls through get() whenever it needs a
 * LoadCurrentSubscriptionInteractorImpl; the empty ScopeMetadata and QualifierMetadata annotations
 * record that this binding is unscoped and uses no qualifiers.
 */
package tech.torravel.walkfit.domain_impl.user.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LoadCurrentSubscriptionInteractorImpl_Factory implements Factory<LoadCurrentSubscriptionInteractorImpl> {
  @Override
  public LoadCurrentSubscriptionInteractorImpl get() {
    throw null;
  }
}
