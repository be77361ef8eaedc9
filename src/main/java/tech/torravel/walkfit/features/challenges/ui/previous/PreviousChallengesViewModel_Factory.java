/*
 * Dagger Factory whose get is meant to yield a PreviousChallengesViewModel; the empty
 * ScopeMetadata and QualifierMetadata annotations record an unscoped binding with no qualifier.
 */
package tech.torravel.walkfit.features.challenges.ui.previous;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreviousChallengesViewModel_Factory implements Factory<PreviousChallengesViewModel> {
  @Override
  public final PreviousChallengesViewModel get() {
    throw null;
  }
}
