package tech.torravel.walkfit.ui.debug_mode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type for DebugMenuInitializer.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DebugMenuInitializer_Factory
    implements Factory<DebugMenuInitializer>
{
  @Override
  public final DebugMenuInitializer get() {
    throw null;
  }
}
