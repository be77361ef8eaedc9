/*
 * Dagger factory type for RootViewModel, used by the component through get. It holds no dependency
 * providers.
 */
package tech.torravel.walkfit.ui.bottom_navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RootViewModel_Factory implements Factory<RootViewModel> {
  @Override
  public final RootViewModel get() {
    throw null;
  }
}
