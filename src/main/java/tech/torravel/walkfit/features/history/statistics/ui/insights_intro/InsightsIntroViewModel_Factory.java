/*
 * Dagger Factory declaration for InsightsIntroViewModel. Code that holds a
 * Factory<InsightsIntroViewModel> reaches the view model only through get(), the single method
 * shown.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights_intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class InsightsIntroViewModel_Factory implements Factory<InsightsIntroViewModel> {
  @Override
  public final InsightsIntroViewModel get() {
    throw null;
  }
}
