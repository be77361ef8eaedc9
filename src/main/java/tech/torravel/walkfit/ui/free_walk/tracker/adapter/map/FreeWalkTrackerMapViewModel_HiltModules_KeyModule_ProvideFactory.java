/*
 * Gives the fully qualified name of FreeWalkTrackerMapViewModel as a String, which Hilt uses as
 * the key linking that view model class to its factory. The text must match the class's package
 * and name exactly.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkTrackerMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return "tech.torravel.walkfit.ui.free_walk.tracker.adapter.map.FreeWalkTrackerMapViewModel";
  }

  public static final class InstanceHolder {
  }
}
