/*
 * Dagger factory that the component calls when an
 * IsNeedToShowUnlockAfterWorkoutCompleteInteractorImpl is needed, including through its interface
 * binding.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsNeedToShowUnlockAfterWorkoutCompleteInteractorImpl_Factory implements Factory<IsNeedToShowUnlockAfterWorkoutCompleteInteractorImpl> {
  @Override
  public IsNeedToShowUnlockAfterWorkoutCompleteInteractorImpl get() {
    // throw null raises a NullPointerException, so each get call ends here without an instance.
    throw null;
  }
}
