package tech.torravel.walkfit.features.challenges.ui.accepted;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ChallengeAcceptedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Lazy map key holder for the BindsModule Binds entry of ChallengeAcceptedViewModel.
   */
  public static final int lazyMapKey = 0;
}
