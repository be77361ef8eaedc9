package tech.torravel.walkfit.features.challenges.ui.previous;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key holder for the BindsModule binding of PreviousChallengesViewModel.
 */
@IdentifierNameString
@DaggerGenerated
public final class PreviousChallengesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
