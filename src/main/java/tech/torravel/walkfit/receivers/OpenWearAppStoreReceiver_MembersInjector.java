/*
 * Dagger members injector implementing the MembersInjector contract that a component calls with an
 * OpenWearAppStoreReceiver to inject.
 */
package tech.torravel.walkfit.receivers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OpenWearAppStoreReceiver_MembersInjector implements MembersInjector<OpenWearAppStoreReceiver> {
  @Override
  public void injectMembers(OpenWearAppStoreReceiver instance) {
  }
}
