package tech.torravel.walkfit.features.settings.integrations.ui.data_source.intro;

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
public final class HealthDataIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always true; the value only marks that the key is present.
    return Boolean.TRUE;
  }

  // Declares no members; get() never reads it.
  public static final class InstanceHolder {
  }
}
