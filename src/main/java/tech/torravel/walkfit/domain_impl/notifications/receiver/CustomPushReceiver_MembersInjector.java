/*
 * MembersInjector for CustomPushReceiver. The body of injectMembers is empty, so calling it sets
 * nothing on the receiver, which matches the empty QualifierMetadata.
 */
package tech.torravel.walkfit.domain_impl.notifications.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CustomPushReceiver_MembersInjector implements MembersInjector<CustomPushReceiver> {
  @Override
  public void injectMembers(CustomPushReceiver instance) {
  }
}
