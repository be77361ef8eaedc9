/*
 * Dagger members injector implementing the MembersInjector contract that a component calls with an
 * AlarmReceiver to inject.
 */
package tech.torravel.walkfit.receivers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  @Override
  public void injectMembers(AlarmReceiver instance) {
  }
}
