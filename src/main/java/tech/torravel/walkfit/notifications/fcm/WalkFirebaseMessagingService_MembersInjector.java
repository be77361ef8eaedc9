/*
 * Dagger members injector implementing the MembersInjector contract that a component calls with a
 * WalkFirebaseMessagingService to inject.
 */
package tech.torravel.walkfit.notifications.fcm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WalkFirebaseMessagingService_MembersInjector implements MembersInjector<WalkFirebaseMessagingService> {
  @Override
  public void injectMembers(WalkFirebaseMessagingService instance) {
  }
}
