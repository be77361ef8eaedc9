package tech.torravel.walkfit.features.challenges.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key holder for the BindsModule binding of ChallengesListViewModel.
 */
@IdentifierNameString
@DaggerGenerated
public final class ChallengesListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
