/*
 * Dagger Factory<Boolean> for KeyModule's KeySet entry. get returns Boolean.TRUE directly,
 * matching KeyModule.provide, and the nested InstanceHolder is empty, so there is no create method
 * or shared instance.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
