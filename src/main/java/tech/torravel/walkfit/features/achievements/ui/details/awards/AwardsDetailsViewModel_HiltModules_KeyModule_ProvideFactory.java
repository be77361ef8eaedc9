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
public final class AwardsDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Always returns the shared Boolean.TRUE instance; it never yields null or false.
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  // Declares no members; nothing in this class refers to it.
  public static final class InstanceHolder {
  }
}
