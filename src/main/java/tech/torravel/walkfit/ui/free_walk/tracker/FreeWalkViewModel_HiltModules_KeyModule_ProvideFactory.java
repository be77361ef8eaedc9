/*
 * Returns the fully qualified name of FreeWalkViewModel as the Hilt key that ties the class to its
 * factory. Renaming or moving the class requires this exact string to change with it.
 */
package tech.torravel.walkfit.ui.free_walk.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "tech.torravel.walkfit.ui.free_walk.tracker.FreeWalkViewModel";
  }

  public static final class InstanceHolder {
  }
}
