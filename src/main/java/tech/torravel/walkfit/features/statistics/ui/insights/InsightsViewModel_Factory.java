/*
 * Dagger Factory type for InsightsViewModel; the empty scope and qualifier metadata mark its
 * binding as unscoped and unqualified.
 */
package tech.torravel.walkfit.features.statistics.ui.insights;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InsightsViewModel_Factory implements Factory<InsightsViewModel> {
  @Override
  public InsightsViewModel get() {
    throw null;
  }
}
