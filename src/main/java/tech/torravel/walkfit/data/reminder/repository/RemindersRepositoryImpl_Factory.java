/*
 * Dagger Factory for RemindersRepositoryImpl, marked Singleton so the component creates it once
 * and hands the cached instance to every injection.
 */
package tech.torravel.walkfit.data.reminder.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemindersRepositoryImpl_Factory implements Factory<RemindersRepositoryImpl> {
  @Override
  public RemindersRepositoryImpl get() {
    throw null;
  }
}
