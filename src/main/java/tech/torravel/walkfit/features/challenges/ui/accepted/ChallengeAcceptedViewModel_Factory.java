/*
 * Declares a Dagger Factory for ChallengeAcceptedViewModel. The class holds no providers or other
 * fields, and its get() takes no arguments.
 */
package tech.torravel.walkfit.features.challenges.ui.accepted;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChallengeAcceptedViewModel_Factory implements Factory<ChallengeAcceptedViewModel> {
  @Override
  public final ChallengeAcceptedViewModel get() {
    throw null;
  }
}
