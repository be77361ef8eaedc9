/*
 * Dagger Factory for ToolsRepositoryImpl; the empty ScopeMetadata leaves it unscoped, so the
 * component calls get for each injection.
 */
package tech.torravel.walkfit.data.tools.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToolsRepositoryImpl_Factory implements Factory<ToolsRepositoryImpl> {
  @Override
  public ToolsRepositoryImpl get() {
    throw null;
  }
}
