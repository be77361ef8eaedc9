/*
 * Dagger Factory type for DebugMenuViewModel: the Factory<DebugMenuViewModel> that the view model
 * component's graph reaches through get(). It holds no providers.
 */
package tech.torravel.walkfit.ui.debug_mode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DebugMenuViewModel_Factory
    implements Factory<DebugMenuViewModel>
{
  @Override
  public final DebugMenuViewModel get() {
    throw null;
  }
}
