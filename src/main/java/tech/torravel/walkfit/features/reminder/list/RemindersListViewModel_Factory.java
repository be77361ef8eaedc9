package tech.torravel.walkfit.features.reminder.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemindersListViewModel_Factory implements Factory<RemindersListViewModel> {
  @Override
  public RemindersListViewModel get() {
    throw null;
  }
}
