/*
 * Dagger factory type for ConfigFreeWalkViewModel. Empty scope and qualifier metadata mark the
 * view model binding as unscoped and unqualified.
 */
package tech.torravel.walkfit.features.free_walk.ui.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ConfigFreeWalkViewModel_Factory implements Factory<ConfigFreeWalkViewModel> {
  @Override
  public final ConfigFreeWalkViewModel get() {
    throw new NullPointerException();
  }
}
