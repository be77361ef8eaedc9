/*
 * Dagger-generated Factory for HomeNavigatorImpl, with no scope or qualifier recorded; get takes
 * no inputs.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeNavigatorImpl_Factory implements Factory<HomeNavigatorImpl> {
  @Override
  public HomeNavigatorImpl get() {
    throw null;
  }
}
