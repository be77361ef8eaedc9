/*
 * Dagger Factory type for CongratsReachedLevelViewModel; the empty qualifier and scope metadata
 * record that the binding has no qualifier and no scope.
 */
package tech.torravel.walkfit.features.workout_plan.ui.congrats;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CongratsReachedLevelViewModel_Factory implements Factory<CongratsReachedLevelViewModel> {
  @Override
  public final CongratsReachedLevelViewModel get() {
    throw null;
  }
}
