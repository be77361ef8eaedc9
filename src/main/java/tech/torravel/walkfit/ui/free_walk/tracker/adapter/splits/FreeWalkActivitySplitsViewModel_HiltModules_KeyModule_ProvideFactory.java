/*
 * Supplies FreeWalkActivitySplitsViewModel's fully qualified class name as a String, the key that
 * its KeyModule contributes to the singleton component.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.splits;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkActivitySplitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    // This is a literal copy of the class's package and name, so it does not follow a rename or a
    // move of that class.
    return "tech.torravel.walkfit.ui.free_walk.tracker.adapter.splits.FreeWalkActivitySplitsViewModel";
  }

  public static final class InstanceHolder {
  }
}
