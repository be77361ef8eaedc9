/*
 * Dagger factory type for WorkoutsViewModel, implementing Factory so a component can request
 * instances through get, with empty scope and qualifier metadata.
 */
package tech.torravel.walkfit.ui.workouts;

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
public final class WorkoutsViewModel_Factory implements Factory<WorkoutsViewModel> {
  @Override
  public final WorkoutsViewModel get() {
    throw null;
  }
}
