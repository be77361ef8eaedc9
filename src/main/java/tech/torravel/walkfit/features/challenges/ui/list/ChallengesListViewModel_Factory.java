/*
 * Dagger Factory whose get is meant to yield a ChallengesListViewModel; the empty ScopeMetadata
 * and QualifierMetadata annotations mark the binding as unscoped and unqualified.
 */
package tech.torravel.walkfit.features.challenges.ui.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengesListViewModel_Factory implements Factory<ChallengesListViewModel> {
  @Override
  public final ChallengesListViewModel get() {
    throw null;
  }
}
