package tech.torravel.walkfit.features.challenges.ui.accepted;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ChallengeAcceptedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Lazy map key holder for the KeyModule Provide entry of ChallengeAcceptedViewModel.
   */
  public static final int lazyMapKey = 0;
}
