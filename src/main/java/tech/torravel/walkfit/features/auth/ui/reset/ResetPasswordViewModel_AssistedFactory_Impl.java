package tech.torravel.walkfit.features.auth.ui.reset;

import dagger.internal.DaggerGenerated;

/**
 * Implements the assisted factory; email is the only argument supplied at call time.
 */
@DaggerGenerated
public final class ResetPasswordViewModel_AssistedFactory_Impl implements ResetPasswordViewModel.AssistedFactory {
  @Override
  public final ResetPasswordViewModel create(String email) {
    throw null;
  }
}
