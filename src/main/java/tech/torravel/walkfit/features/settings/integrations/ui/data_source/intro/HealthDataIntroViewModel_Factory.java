/*
 * Implements Dagger's Factory for HealthDataIntroViewModel. The bare ScopeMetadata and
 * QualifierMetadata annotations record that this binding carries neither a scope nor a qualifier.
 */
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
public final class HealthDataIntroViewModel_Factory implements Factory<HealthDataIntroViewModel> {
  @Override
  public final HealthDataIntroViewModel get() {
    throw new NullPointerException();
  }
}
