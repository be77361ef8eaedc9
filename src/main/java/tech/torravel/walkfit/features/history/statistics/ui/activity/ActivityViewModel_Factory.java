/*
 * Dagger Factory declaration for ActivityViewModel. Code that holds a Factory<ActivityViewModel>
 * reaches the view model only through get(), the single method shown.
 */
package tech.torravel.walkfit.features.history.statistics.ui.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ActivityViewModel_Factory implements Factory<ActivityViewModel> {
  @Override
  public final ActivityViewModel get() {
    throw null;
  }
}
