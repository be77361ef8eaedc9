package tech.torravel.walkfit.features.settings.integrations.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IntegrationsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Always returns the shared Boolean.TRUE, so every request gets the same value with no state or
  // allocation.
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
