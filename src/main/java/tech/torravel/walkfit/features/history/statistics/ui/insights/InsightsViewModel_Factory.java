/*
 * Dagger Factory declaration for InsightsViewModel. Code that holds a Factory<InsightsViewModel>
 * reaches the view model only through get(), the single method shown.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class InsightsViewModel_Factory implements Factory<InsightsViewModel> {
  @Override
  public final InsightsViewModel get() {
    throw null;
  }
}
