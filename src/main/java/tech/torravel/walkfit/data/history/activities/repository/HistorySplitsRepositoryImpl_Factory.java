/*
 * Dagger-generated Factory for HistorySplitsRepositoryImpl. Its only member is the get() that
 * dagger.internal.Factory requires, and the class has no fields or constructor arguments.
 */
package tech.torravel.walkfit.data.history.activities.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistorySplitsRepositoryImpl_Factory implements Factory<HistorySplitsRepositoryImpl> {
  @Override
  public HistorySplitsRepositoryImpl get() {
    throw null;
  }
}
