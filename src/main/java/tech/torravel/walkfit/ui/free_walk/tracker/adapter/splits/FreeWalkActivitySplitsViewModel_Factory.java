/*
 * Declares the Factory type that Dagger associates with FreeWalkActivitySplitsViewModel, so the
 * view model component can request that class through it.
 */
package tech.torravel.walkfit.ui.free_walk.tracker.adapter.splits;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkActivitySplitsViewModel_Factory implements Factory<FreeWalkActivitySplitsViewModel> {
  @Override
  public final FreeWalkActivitySplitsViewModel get() {
    throw null;
  }
}
