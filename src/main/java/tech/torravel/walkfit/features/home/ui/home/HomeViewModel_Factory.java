/*
 * Dagger Factory type for HomeViewModel, with empty scope and qualifier metadata and no fields or
 * dependencies.
 */
package tech.torravel.walkfit.features.home.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  @Override
  public final HomeViewModel get() {
    throw null;
  }
}
