/*
 * Dagger Factory type registered for FreeWalkTrackerMapViewModel, marked with scope and qualifier
 * metadata. Hilt finds it through the class-name key supplied by the matching KeyModule factory.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkTrackerMapViewModel_Factory implements Factory<FreeWalkTrackerMapViewModel> {
  @Override
  public FreeWalkTrackerMapViewModel get() {
    throw null;
  }
}
