/*
 * Supplies the fully qualified class name of ConfigFreeWalkViewModel as a String. Hilt uses this
 * name as the key that links the class to its factory, so the text must match the class name
 * exactly.
 */
package tech.torravel.walkfit.ui.free_walk.config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigFreeWalkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "tech.torravel.walkfit.ui.free_walk.config.ConfigFreeWalkViewModel";
  }

  public static final class InstanceHolder {
  }
}
