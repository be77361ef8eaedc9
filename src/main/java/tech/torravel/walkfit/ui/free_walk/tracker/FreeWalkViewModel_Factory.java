/*
 * Dagger Factory type registered for FreeWalkViewModel, marked with scope and qualifier metadata.
 * Hilt reaches it through the class-name key from the matching KeyModule factory.
 */
package tech.torravel.walkfit.ui.free_walk.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreeWalkViewModel_Factory implements Factory<FreeWalkViewModel> {
  @Override
  public FreeWalkViewModel get() {
    throw null;
  }
}
