/*
 * Dagger factory for AwardsDetailsViewModel. Its get method never returns an instance: throw null
 * raises a NullPointerException on every call.
 */
package tech.torravel.walkfit.features.achievements.ui.details.awards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwardsDetailsViewModel_Factory implements Factory<AwardsDetailsViewModel> {
  @Override
  public final AwardsDetailsViewModel get() {
    throw null;
  }
}
