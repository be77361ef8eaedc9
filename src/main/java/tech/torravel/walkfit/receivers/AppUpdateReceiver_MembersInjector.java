/*
 * Dagger members injector implementing the MembersInjector contract that a component calls with an
 * AppUpdateReceiver to inject.
 */
package tech.torravel.walkfit.receivers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AppUpdateReceiver_MembersInjector implements MembersInjector<AppUpdateReceiver> {
  @Override
  public void injectMembers(AppUpdateReceiver instance) {
  }
}
