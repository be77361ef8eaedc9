/*
 * Dagger-generated Factory for TempDeviceHistoryActivitySummaryRepositoryImpl. It holds no fields
 * or constructor arguments and defines only the get() method that dagger.internal.Factory
 * requires.
 */
package tech.torravel.walkfit.data.history.activities.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TempDeviceHistoryActivitySummaryRepositoryImpl_Factory implements Factory<TempDeviceHistoryActivitySummaryRepositoryImpl> {
  @Override
  public TempDeviceHistoryActivitySummaryRepositoryImpl get() {
    throw null;
  }
}
