/*
 * Dagger Factory type registered for ConfigFreeWalkViewModel, marked with scope and qualifier
 * metadata. Hilt reaches it through the class-name key supplied by the matching KeyModule factory.
 */
package tech.torravel.walkfit.ui.free_walk.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigFreeWalkViewModel_Factory implements Factory<ConfigFreeWalkViewModel> {
  @Override
  public ConfigFreeWalkViewModel get() {
    throw null;
  }
}
