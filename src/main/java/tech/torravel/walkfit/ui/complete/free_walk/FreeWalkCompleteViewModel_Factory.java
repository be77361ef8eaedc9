/*
 * Dagger Factory type for FreeWalkCompleteViewModel, whose get is declared to return that view
 * model, the provider form Dagger uses to supply instances.
 */
package tech.torravel.walkfit.ui.complete.free_walk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FreeWalkCompleteViewModel_Factory implements Factory<FreeWalkCompleteViewModel> {
  @Override
  public final FreeWalkCompleteViewModel get() {
    throw null;
  }
}
