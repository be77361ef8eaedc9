/*
 * Dagger Factory the dependency graph uses to get TrackUserFeaturesInteractorImpl through get();
 * blank scope and qualifier metadata mean it is an unscoped binding without qualified parameters.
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
public final class TrackUserFeaturesInteractorImpl_Factory implements Factory<TrackUserFeaturesInteractorImpl> {
  @Override
  public TrackUserFeaturesInteractorImpl get() {
    throw null;
  }
}
