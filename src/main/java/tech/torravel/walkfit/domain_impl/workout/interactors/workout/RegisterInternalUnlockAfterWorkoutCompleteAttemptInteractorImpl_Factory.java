/*
 * Dagger factory that the component calls when a
 * RegisterInternalUnlockAfterWorkoutCompleteAttemptInteractorImpl is needed, including through its
 * interface binding.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterInternalUnlockAfterWorkoutCompleteAttemptInteractorImpl_Factory implements Factory<RegisterInternalUnlockAfterWorkoutCompleteAttemptInteractorImpl> {
  @Override
  public RegisterInternalUnlockAfterWorkoutCompleteAttemptInteractorImpl get() {
    // throw null raises a NullPointerException, so each get call ends here without returning an
    // instance.
    throw null;
  }
}
