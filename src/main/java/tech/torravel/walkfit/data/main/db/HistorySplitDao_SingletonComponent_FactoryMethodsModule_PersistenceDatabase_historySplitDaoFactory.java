/*
 * Dagger factory type registered as the Factory for HistorySplitDao; Dagger calls its get() on
 * each request for the DAO, and its annotations record no scope or qualifier.
 */
package tech.torravel.walkfit.data.main.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.walkfit.data.history.activities.db.split.HistorySplitDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistorySplitDao_SingletonComponent_FactoryMethodsModule_PersistenceDatabase_historySplitDaoFactory implements Factory<HistorySplitDao> {
  @Override
  public HistorySplitDao get() {
    throw null;
  }
}
