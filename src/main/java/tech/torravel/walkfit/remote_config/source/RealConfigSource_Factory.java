/*
 * Dagger Factory type for RealConfigSource, marked unscoped and unqualified by its empty
 * ScopeMetadata and QualifierMetadata.
 */
package tech.torravel.walkfit.remote_config.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RealConfigSource_Factory implements Factory<RealConfigSource> {
  @Override
  public RealConfigSource get() {
    throw null;
  }
}
