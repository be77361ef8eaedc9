/*
 * Dagger factory type declared as the Factory for TempDeviceHistoryActivitySummaryDao; Dagger
 * calls its get() whenever that DAO is needed, and its marker annotations hold no scope or
 * qualifier values.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.data.history.activities.db.source_activity.TempDeviceHistoryActivitySummaryDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TempDeviceHistoryActivitySummaryDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_tempDeviceHistoryActivitySummaryDaoFactory implements Factory<TempDeviceHistoryActivitySummaryDao> {
  @Override
  public TempDeviceHistoryActivitySummaryDao get() {
    throw null;
  }
}
