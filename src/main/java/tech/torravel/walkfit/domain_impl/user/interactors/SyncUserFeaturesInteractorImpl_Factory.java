/*
 * Dagger Factory the graph calls through get() to obtain SyncUserFeaturesInteractorImpl; the empty
 * ScopeMetadata and QualifierMetadata show the binding is unscoped and unqualified.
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
public final class SyncUserFeaturesInteractorImpl_Factory implements Factory<SyncUserFeaturesInteractorImpl> {
  @Override
  public SyncUserFeaturesInteractorImpl get() {
    throw null;
  }
}
